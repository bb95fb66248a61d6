package com.ralrelor.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.MainActivity;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.model.HomeTask;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.LogUtil;
import com.ralrelor.widget.ExListView.ExListView;
import com.ralrelor.widget.ExListView.ListViewListener;
import com.ralrelor.widget.HomeSpeakingView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyLoadFragment implements ListViewListener {

    Context context;
    View rootView;
    //load view
    View loadingView;

    HomeSpeakingView speakingView;
    ExListView listView;
    HomeTaskAdapter adapter;
    //下次请求的链接
    String nextPage;
    //  请求状态
    volatile boolean loading = false;
    private int filterFlags = 0;

    /**
     * 任务标签列表
     */
    private int[] flagValues = {0x1, 0X2, 0X4, 0X8, 0X10, 0X20, 0X40, 0X80, 0X100, 0X200, 0X400, 0X800};

    List<HomeTask> taskModels;
    Handler handler = new HomeHandler(this);

    /**
     * 请求任务数据
     *
     * @param isLoadMore 是刷新还是加载 true:加载
     * @param limit      限制条数
     * @param offset     偏移条数
     * @param type       任务标签的类型
     */
    private void requestTasks(boolean isLoadMore, int limit, String offset, int type) {
        loading = true;
        ApiUrls apiUrls = new ApiUrls(context);
        OrderApi.getRecordsPage(context, apiUrls.sharedTasksUrl, offset,
                String.valueOf(limit), "phone", type, new HomeRequestCallback(this, isLoadMore));
    }

    /**
     * 初始化view
     */
    private void initViews() {
        loadingView = rootView.findViewById(R.id.loadind);
        loadingView.setVisibility(View.GONE);
        speakingView = (HomeSpeakingView) rootView.findViewById(R.id.fragment_home_speaking);
        speakingView.setVisibility(View.GONE);
        listView = (ExListView) rootView.findViewById(R.id.fragment_home_listview);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
    }

    public void setFilterFlags(int[] flags) {
        this.filterFlags = 0;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 1)
                this.filterFlags = filterFlags | flagValues[i];
        }
        requestTasks(false, 20, "", filterFlags);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    @Override
    public void onShowAgain() {
        super.onShowAgain();
    }

    @Override
    public void onHideFirst() {
        super.onHideFirst();
    }

    @Override
    public void onHideAgain() {
        super.onHideAgain();
    }


    @Override
    public void onRefresh() {
        if (!loading) {
            requestTasks(false, 20, "", filterFlags);
        }
    }

    @Override
    public void onLoadMore() {
        LogUtil.infoObject("onLoadMore:" + nextPage);
        if (TextUtils.isEmpty(nextPage)) {
            listView.stopLoadMore();
        } else if (!loading) {
            requestTasks(true, 20, nextPage, filterFlags);
        }
    }

    /**
     * The Taobao sign-in that AccountSelectListener started succeeded: grab the task with that account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200) {
            ((MainActivity) getActivity()).submitTask((TaobaoAccountModel) data.getSerializableExtra("HOME_TAOBAO_ACCONUT_DATA"),
                    (HomeTask) data.getSerializableExtra("HOME_TASK_DATA"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        taskModels = new ArrayList<>();
        adapter = new HomeTaskAdapter(context, taskModels);

        initViews();
        filterFlags = 0;
        requestTasks(false, 20, "", filterFlags);
        return rootView;
    }


    class HomeTaskAdapter extends BaseAdapter {

        // 外部片段，供点击监听使用
        final HomeFragment fragment = HomeFragment.this;
        private Context context;
        private LayoutInflater inflater;
        List<HomeTask> tasks;

        public HomeTaskAdapter(Context context, List<HomeTask> taskes) {
            this.tasks = new ArrayList<>(taskes);
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public List<HomeTask> getTasks() {
            return tasks;
        }

        public void setTasks(List<HomeTask> taskes) {
            this.tasks.clear();
            this.tasks.addAll(taskes);
            LogUtil.infoObject("任务集合的大小:" + tasks.size());
        }

        @Override
        public int getCount() {
            return tasks.size();
        }

        @Override
        public Object getItem(int position) {
            return tasks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(HomeFragment.this.context, R.layout.item_fragment_home_listview, null);

                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.item_fragment_home_name);
                holder.titleView = (TextView) convertView.findViewById(R.id.item_fragment_home_title);
                holder.describeView = (TextView) convertView.findViewById(R.id.item_fragment_home_describe);
                holder.priceView = (TextView) convertView.findViewById(R.id.item_fragment_home_price);
                holder.tipsView = (TextView) convertView.findViewById(R.id.item_fragment_home_tips);
                holder.onlineView = (TextView) convertView.findViewById(R.id.item_fragment_home_seller_online);
                holder.timeView = (TextView) convertView.findViewById(R.id.item_fragment_home_time);
                holder.buttonView = convertView.findViewById(R.id.item_fragment_home_btn);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(tasks.get(position).getBuyType());
            holder.titleView.setText(tasks.get(position).getCommissionSummary());
            holder.describeView.setText(tasks.get(position).getConditionSummary());
            holder.priceView.setText("¥" + tasks.get(position).getMaxCommission());
            holder.tipsView.setText(tasks.get(position).getRemark());
            if (tasks.get(position).isSellerOnline()) holder.onlineView.setText("商家在线");
            else holder.onlineView.setText("商家不在线");
            holder.timeView.setText("创建时间:" + tasks.get(position).getCreateTime());
            holder.buttonView.setOnClickListener(new TaskClickListener(this, position));
            return convertView;
        }

        class ViewHolder {
            TextView nameView, titleView, describeView,
                    priceView, tipsView, onlineView, timeView;
            View buttonView;
        }
    }

}
