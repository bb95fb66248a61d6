/*
 * Lists the user's points records in a pull-to-refresh list. onCreate builds an empty record list
 * and an adapter, binds the list view and starts a fetch; each pull-down runs the same fetch
 * again. The fetch result goes to a callback and a handler that receive this activity.
 * RecordAdapter turns each PointsRecordModel into a row with date, time, signed change amount,
 * description and an icon picked by action.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.model.PointsRecordModel;
import com.ralrelor.widget.ExListView.ExListView;
import com.ralrelor.widget.ExListView.ListViewListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelperRecordActivity extends BaseTitleActivity implements ListViewListener {

    class ViewHolder {
        public TextView dateText;
        public TextView timeText;
        public ImageView icon;
        public TextView countText;
        public TextView descriptionText;
    }

    /**
     * Keeps its own copy of the list it is given, so later changes to the caller's list only show
     * after setRecords, which copies again; setRecords does not notify the list view itself.
     */
    class RecordAdapter extends BaseAdapter {
        private List<PointsRecordModel> records;


        public RecordAdapter(List<PointsRecordModel> records) {
            this.records = new ArrayList<>(records);
        }

        public void setRecords(List<PointsRecordModel> records) {
            this.records = new ArrayList<>(records);
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view is inflated and its child views cached in a ViewHolder
            // tag only when convertView is null; otherwise the cached holder is reused.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_activity_helperrecord_listview, null);
                holder = new ViewHolder();
                holder.dateText = (TextView) convertView.findViewById(R.id.item_activity_helperrecord_date);
                holder.timeText = (TextView) convertView.findViewById(R.id.item_activity_helperrecord_time);
                holder.icon = (ImageView) convertView.findViewById(R.id.item_activity_helperrecord_icon);
                holder.countText = (TextView) convertView.findViewById(R.id.item_activity_helperrecord_count);
                holder.descriptionText = (TextView) convertView.findViewById(R.id.item_activity_helperrecord_description);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PointsRecordModel model = records.get(position);

            // createTime must hold a date and a time separated by a space; the first part is
            // parsed as yyyy-MM-dd and the second is shown unchanged. getMonth is zero-based and
            // the int addition runs before the string join, so a month index of 2 prints 3月. On a
            // parse failure both the date and time texts keep their previous content.
            String[] datetime = model.getCreateTime().split(" ");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(datetime[0]);
                holder.dateText.setText(date.getMonth() + 1 + "月" + date.getDate() + "日");
                holder.timeText.setText(datetime[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // change must be integer text or parseInt throws. Only positive values get a plus
            // sign: 5 shows as +5, while 0 and -3 show as given.
            int changePoints = Integer.parseInt(model.getChange());
            if (changePoints > 0)
                holder.countText.setText("+" + model.getChange());
            else
                holder.countText.setText(model.getChange());

            holder.descriptionText.setText(model.getDescription());

            // The icon is chosen by exact match of the action text against six fixed labels.
            String action = model.getAction();
            if ("充值".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_recharge);
            } else if ("接单".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_take_order);
            } else if ("发布任务".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_publish_task);
            } else if ("取消接单".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_cancel_order);
            } else if ("取消任务".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_cancel_task);
            } else if ("仲裁".equals(action)) {
                holder.icon.setImageResource(R.mipmap.icon_arbitrament);
            }

            return convertView;
        }
    }

    ExListView listView;
    HelperRecordActivity.RecordAdapter adapter;
    List<PointsRecordModel> records;

    volatile boolean loading = false;
    Context context;
    Handler handler = new HelperRecordHandler(this);

    private void initListView() {
        listView = (ExListView) findViewById(R.id.activity_helper_record_listview);

        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // Pull-up loading is off and pull-down refresh is on, which matches the empty onLoadMore
        // and the refetch in onRefresh.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
    }

    private void loadRecords() {
        BalanceApi.get(context,
                new ApiUrls(context).pointsRecordUrl,
                new HelperRecordCallback(this));
    }

    private void setupActionBar() {
        setTitleBarVisible(true);
        setTitleText("助手豆记录");
        setRightVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_helper_record);

        context = this;
        records = new ArrayList<>();
        // records must exist before the adapter is built, and the adapter before initListView
        // attaches it to the list view.
        adapter = new RecordAdapter(records);

        setupActionBar();
        initListView();
        loadRecords();
    }

    @Override
    public void onRefresh() {
        loadRecords();
    }

    @Override
    public void onLoadMore() {}
}
