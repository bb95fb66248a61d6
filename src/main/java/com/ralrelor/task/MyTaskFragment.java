package com.ralrelor.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.model.TaskModel;
import com.ralrelor.widget.ExListView.ExListView;
import com.ralrelor.widget.ExListView.ListViewListener;

import java.util.ArrayList;
import java.util.List;

//我的刷单任务
public class MyTaskFragment extends LazyLoadFragment implements ListViewListener {

    View rootView;
    Context context;
    //任务集合
    List<TaskModel> tasks;
    //适配器
    MyTaskAdapter adapter;
    //刷新 加载
    ExListView listView;
    //  请求状态
    volatile boolean loading = false;
    Handler handler = new UpdateHandler(this);
    //下次请求的链接
    String nextPage;

    private void requestTasks(boolean isLoadMore, int limit, String offset) {
        ApiUrls apiUrls = new ApiUrls(context);
        OrderApi.fetchDetail(context, apiUrls.buyerOrdersUrl, new MyTaskRequestCallback(this, isLoadMore));
    }

    private void setItemClick() {
        listView.setOnItemClickListener(new TaskItemClickListener(this));
    }

    private void initViews() {
        listView = (ExListView) rootView.findViewById(R.id.fragment_mytask_listview);
        adapter = new MyTaskAdapter(context, tasks);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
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
            requestTasks(false, 20, "");
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            requestTasks(true, 20, nextPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        rootView = inflater.inflate(R.layout.fragment_mytask, container, false);
        tasks = new ArrayList<>();
        initViews();
        requestTasks(false, 20, "");
        setItemClick();
        return rootView;
    }

    class MyTaskAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<TaskModel> tasks;

        public MyTaskAdapter(Context context, List<TaskModel> tasks) {
            this.tasks = new ArrayList<>(tasks);
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public void setTasks(List<TaskModel> taskes) {
            this.tasks = new ArrayList<>(taskes);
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
                holder = new ViewHolder();
                convertView = View.inflate(MyTaskFragment.this.context, R.layout.item_fragment_mytask_listview, null);
                holder.typeView = (TextView) convertView.findViewById(R.id.item_fragment_mytask_type);
                holder.scheduleView = (TextView) convertView.findViewById(R.id.item_fragment_mytask_schedule);
                holder.descriptionView = (TextView) convertView.findViewById(R.id.item_fragment_mytask_description);
                holder.priceView = (TextView) convertView.findViewById(R.id.item_fragment_mytask_price);
                holder.createTimeView = (TextView) convertView.findViewById(R.id.item_fragment_mytask_createtime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.typeView.setText(tasks.get(position).getBuyType());
            holder.descriptionView.setText(tasks.get(position).getRemark());
            holder.priceView.setText(tasks.get(position).getCommission());
            holder.scheduleView.setText(tasks.get(position).getState());
            holder.createTimeView.setText("接单时间:" + tasks.get(position).getCreateTime());
            return convertView;
        }

        class ViewHolder {
            TextView typeView, scheduleView, descriptionView, priceView, createTimeView;
        }
    }
}
