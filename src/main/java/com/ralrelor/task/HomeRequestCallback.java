package com.ralrelor.task;

import android.os.Message;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.HomeTask;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeRequestCallback implements HttpClient.ResponseCallback {
    final HomeFragment fragment;
    final boolean loadMore;

    HomeRequestCallback(HomeFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailure(int code, Exception e, String msg) {
        ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
        if (loadMore)
            fragment.handler.sendEmptyMessage(2);
        else
            fragment.handler.sendEmptyMessage(1);
        fragment.loading = false;
    }

    @Override
    public void onSuccess(int code, String msg) {
        LogUtil.infoObject("responseString--home:" + msg);
        if (200 == code && !TextUtils.isEmpty(msg)) {
            int codeState = JsonUtil.getIntFromString(msg, "code", -1);
            String description = JsonUtil.getStringFromString(msg, "msg", "");
            fragment.nextPage = JsonUtil.getStringFromString(msg, "next", "");
            if (codeState == 0) {
                JSONArray taskArray = JsonUtil.getArrayFromString(msg, "items", null);
                if (taskArray != null) {
                    fragment.taskModels.clear();
                    for (int i = 0; i < taskArray.length(); i++) {
                        try {
                            JSONObject object = taskArray.getJSONObject(i);
                            String commissionSummary = JsonUtil.getStringFromObject(object, "commission_summary", "");
                            String updateTime = JsonUtil.getStringFromObject(object, "update_time", "");
                            String maxCommission = JsonUtil.getStringFromObject(object, "max_commission", "");
                            int buyersNeeded = JsonUtil.getIntFromObject(object, "buyers_needed", -1);
                            int buyersJoined = JsonUtil.getIntFromObject(object, "buyers_joined", -1);
                            String remark = JsonUtil.getStringFromObject(object, "remark", "");
                            String state = JsonUtil.getStringFromObject(object, "state", "");
                            String buyType = JsonUtil.getStringFromObject(object, "buy_type", "");
                            String maxBudget = JsonUtil.getStringFromObject(object, "max_budget", "");
                            String platform = JsonUtil.getStringFromObject(object, "platform", "");
                            String productPrice = JsonUtil.getStringFromObject(object, "product_price", "");
                            String createTime = JsonUtil.getStringFromObject(object, "create_time", "");
                            String deviceType = JsonUtil.getStringFromObject(object, "device_type", "");
                            int productCount = JsonUtil.getIntFromObject(object, "product_count", -1);
                            String payMethod = JsonUtil.getStringFromObject(object, "pay_method", "");
                            int id = JsonUtil.getIntFromObject(object, "id", -1);
                            boolean sellerOnline = JsonUtil.getBoolean(object, "seller_online", false);
                            String conditionSummary = JsonUtil.getStringFromObject(object, "condition_summary", "");
                            HomeTask homeTaskModel = new HomeTask(commissionSummary, updateTime, maxCommission, buyersNeeded, buyersJoined,
                                    remark, state, buyType, maxBudget, platform, productPrice, createTime, deviceType,
                                    productCount, payMethod, id, sellerOnline, conditionSummary);
                            fragment.taskModels.add(homeTaskModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (loadMore) {
                        Message message = Message.obtain();
                        message.what = 101;
                        message.obj = fragment.taskModels;
                        fragment.handler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 100;
                        message.obj = fragment.taskModels;
                        fragment.handler.sendMessage(message);
                    }
                } else {
                    ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
                }
            } else {
                ToastUtil.showToast(fragment.context, description);
            }
        } else {
            ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
        }

        if (loadMore)
            fragment.handler.sendEmptyMessage(2);
        else
            fragment.handler.sendEmptyMessage(1);
        fragment.loading = false;
    }
}
