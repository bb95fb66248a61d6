/*
 * Shows the details of one order passed in as a serialized TaskModel under the myTaskModel extra.
 * onCreate reads the order, sets the title bar, binds the text views and then fills them, so the
 * views must be bound before showOrderInfo runs.
 */
package com.ralrelor.activity.task;

import android.os.Bundle;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.model.TaskModel;

public class OrderDetailActivity extends BaseTitleActivity {

    private TaskModel order;

    private TextView buyerNameText;
    private TextView buyerIdText;
    private TextView sellerNameText;
    private TextView sellerIdText;
    private TextView priceText;
    private TextView taskNameText;
    private TextView taskIdText;
    private TextView orderIdText;
    private TextView statusText;
    private TextView createTimeText;
    private TextView updateTimeText;

    private void initViews() {
        setTitleBarVisible(true);
        setTitleText("订单详情");
        setRightVisible(false);
    }

    private void bindViews() {
        buyerNameText = (TextView) findViewById(R.id.activity_order_detail_buyer_name);
        buyerIdText = (TextView) findViewById(R.id.activity_order_detail_buyer_id);
        sellerNameText = (TextView) findViewById(R.id.activity_order_detail_seller_name);
        sellerIdText = (TextView) findViewById(R.id.activity_order_detail_seller_id);
        priceText = (TextView) findViewById(R.id.activity_order_detail_price);

        taskNameText = (TextView) findViewById(R.id.activity_order_detail_taskname);
        taskIdText = (TextView) findViewById(R.id.activity_order_detail_taskid);
        orderIdText = (TextView) findViewById(R.id.activity_order_detail_orderid);

        statusText = (TextView) findViewById(R.id.activity_order_detail_status);
        createTimeText = (TextView) findViewById(R.id.activity_order_detail_createtime);
        updateTimeText = (TextView) findViewById(R.id.activity_order_detail_updatetime);
    }

    private void showOrderInfo() {
        buyerNameText.setText(order.getBuyerName());
        // The numeric ids are joined with an empty string so setText receives text; an int
        // argument would be taken as a string resource id.
        buyerIdText.setText(order.getBuyerId() + "");
        sellerNameText.setText(order.getSellerName());
        sellerIdText.setText(order.getSellerId() + "");
        priceText.setText(order.getProductPrice());

        // The task name and order id fields get fixed text here instead of values from the order.
        taskNameText.setText("服务器暂无传递数据");
        taskIdText.setText("" + order.getTaskId());

        orderIdText.setText("服务器暂无传递数据");

        statusText.setText(order.getState());

        createTimeText.setText(order.getCreateTime());
        updateTimeText.setText(order.getUpdateTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_order_detail);

        // order must be present, since showOrderInfo reads it without a null check.
        order = (TaskModel) getIntent().getSerializableExtra("myTaskModel");

        initViews();
        bindViews();
        showOrderInfo();
    }
}
