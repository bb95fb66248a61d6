/*
 * Parses the order-detail reply into a new SellerInfo on HomeTaskSummaryActivity, built from the
 * task and order objects inside info. It then sends SHOWSELLERINFO so the handler shows the data.
 * ChatClickListener and the finish-task confirm listener treat a null seller as offline, so the
 * chat and finish actions work only after a code 0 reply reaches this callback. Failures and error
 * codes only show toasts.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.SellerInfo;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONObject;

class OrderInfoCallback implements HttpClient.ResponseCallback {

    final HomeTaskSummaryActivity activity;

    OrderInfoCallback(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String responseString) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtil.infoObject("getOrderInfo -- " + responseString);
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                // seller is assigned before info is checked, so it is non-null after any code 0
                // reply, even when the parsing below stops early and no order or task is set.
                activity.seller = new SellerInfo();
                JSONObject info = JsonUtil.getObjectFromString(responseString, "info", null);
                if (info != null) {
                    JSONObject task = JsonUtil.getObjectFromObject(info, "task", null);
                    JSONObject order = JsonUtil.getObjectFromObject(info, "order", null);

                    if (task != null && order != null) {
                        // Missing string fields default to "" and missing int fields to -1, so a
                        // task object with only some keys still builds a TaskInfo.
                        String commission_summary = JsonUtil.getStringFromObject(task, "commission_summary", "");
                        String update_time = JsonUtil.getStringFromObject(task, "update_time", "");
                        String max_commission = JsonUtil.getStringFromObject(task, "max_commission", "");

                        int buyers_needed = JsonUtil.getIntFromObject(task, "buyers_needed", -1);
                        int buyers_joined = JsonUtil.getIntFromObject(task, "buyers_joined", -1);
                        String remark = JsonUtil.getStringFromObject(task, "remark", "");
                        String state = JsonUtil.getStringFromObject(task, "state", "");
                        String buy_type = JsonUtil.getStringFromObject(task, "buy_type", "");

                        String max_budget = JsonUtil.getStringFromObject(task, "max_budget", "");
                        String platform = JsonUtil.getStringFromObject(task, "platform", "");
                        String product_price = JsonUtil.getStringFromObject(task, "product_price", "");
                        String create_time = JsonUtil.getStringFromObject(task, "create_time", "");
                        String device_type = JsonUtil.getStringFromObject(task, "device_type", "");

                        int product_count = JsonUtil.getIntFromObject(task, "product_count", -1);
                        String pay_method = JsonUtil.getStringFromObject(task, "pay_method", "");
                        int id = JsonUtil.getIntFromObject(task, "id", -1);
                        String condition_summary = JsonUtil.getStringFromObject(task, "condition_summary", "");
                        // The 17 arguments are positional and most are Strings, so two swapped
                        // fields still compile; keep them in the order they are read above.
                        SellerInfo.TaskInfo taskInfo = new SellerInfo.TaskInfo(commission_summary, update_time, max_commission, buyers_needed, buyers_joined, remark, state, buy_type, max_budget, platform, product_price, create_time, device_type, product_count, pay_method, id, condition_summary);

                        // The order object reuses the keys update_time, create_time and state from
                        // task, so its values are kept apart with an order_ prefix.
                        String order_update_time = JsonUtil.getStringFromObject(order, "update_time", "");//订单更新时间
                        String commission = JsonUtil.getStringFromObject(order, "commission", "");//拍单佣金
                        String seller_id = JsonUtil.getStringFromObject(order, "seller_id", "");//商家id
                        String buyer_name = JsonUtil.getStringFromObject(order, "buyer_name", "");
                        String order_create_time = JsonUtil.getStringFromObject(order, "create_time", "");//订单的创建时间
                        String seller_name = JsonUtil.getStringFromObject(order, "seller_name", "");//商家名
                        String order_state = JsonUtil.getStringFromObject(order, "state", "");//订单状态

                        String tbaccount_name = JsonUtil.getStringFromObject(order, "tbaccount_name", "");
                        // The order id, seller id and buyer id are read as strings, even where the
                        // task's id is read as an int.
                        String order_id = JsonUtil.getStringFromObject(order, "id", "");//订单id
                        String buyer_id = JsonUtil.getStringFromObject(order, "buyer_id", "");//买号ID
                        // The 10 positional arguments follow the read order above, with the same
                        // swap risk as TaskInfo.
                        SellerInfo.OrderInfo orderInfo = new SellerInfo.OrderInfo(order_update_time, commission, seller_id, buyer_name, order_create_time, seller_name, order_state, tbaccount_name, order_id, buyer_id);


                        // Both parts are set before the message is sent, so showSellerInfo on the
                        // handler thread sees a complete SellerInfo.
                        activity.seller.setOrderInfo(orderInfo);
                        activity.seller.setTaskInfo(taskInfo);
                        activity.handler.sendEmptyMessage(HomeTaskSummaryHandler.SHOWSELLERINFO);
                    } else {
                        // Reached when info is present but lacks task or order; seller then keeps
                        // no order or task data.
                        ToastUtil.showToast(activity.context, "参数为空，存在错误");
                    }
                } else {
                    ToastUtil.showToast(activity.context, "数据为空");
                }
            } else if (code == 1) {
                ToastUtil.showToast(activity.context, msg);
            } else if (code == 2) {
                ToastUtil.showToast(activity.context, msg);
            } else if (code == 3) {
                ToastUtil.showToast(activity.context, msg);
            } else {
                ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }

    }
}
