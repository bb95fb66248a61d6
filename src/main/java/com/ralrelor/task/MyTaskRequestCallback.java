package com.ralrelor.task;

import android.os.Message;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.TaskModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyTaskRequestCallback implements HttpClient.ResponseCallback {
    final MyTaskFragment fragment;
    final boolean loadMore;

    MyTaskRequestCallback(MyTaskFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailure(int code, Exception e, String msg) {
        ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int code, String msg) {
        LogUtil.infoObject("requestListData----" + msg);
        if (code == 200) {
            if (!TextUtils.isEmpty(msg)) {
                int jsonCode = JsonUtil.getIntFromString(msg, "code", -1);
                if (jsonCode == 0) {
                    JSONArray taskArray = JsonUtil.getArrayFromString(msg, "items", null);
                    if (taskArray != null) {
                        fragment.tasks.clear();
                        for (int i = 0; i < taskArray.length(); i++) {
                            try {
                                JSONObject object = taskArray.getJSONObject(i);
                                TaskModel taskModel = new TaskModel();
                                taskModel.setTaobaoAccountName(JsonUtil.getStringFromObject(object, "tbaccount_name", ""));
                                taskModel.setUpdateTime(JsonUtil.getStringFromObject(object, "update_time", ""));
                                taskModel.setBuyerName(JsonUtil.getStringFromObject(object, "buyer_name", ""));
                                taskModel.setCreateTime(JsonUtil.getStringFromObject(object, "create_time", ""));
                                taskModel.setRecordId(JsonUtil.getIntFromObject(object, "id", -1));
                                taskModel.setSellerId(JsonUtil.getStringFromObject(object, "seller_id", ""));
                                taskModel.setTaskId(JsonUtil.getIntFromObject(object, "task_id", -1));
                                taskModel.setSellerName(JsonUtil.getStringFromObject(object, "seller_name", ""));
                                taskModel.setProductPrice(JsonUtil.getStringFromObject(object, "product_price", ""));
                                taskModel.setCommission(JsonUtil.getStringFromObject(object, "commission", ""));
                                taskModel.setState(JsonUtil.getStringFromObject(object, "state", ""));
                                taskModel.setBuyerId(JsonUtil.getStringFromObject(object, "buyer_id", ""));
                                taskModel.setBuyType(JsonUtil.getStringFromObject(object, "buy_type", ""));
                                taskModel.setRemark(JsonUtil.getStringFromObject(object, "remark", ""));

                                fragment.tasks.add(taskModel);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (loadMore) {
                            Message message = Message.obtain();
                            message.what = 101;
                            message.obj = fragment.tasks;
                            fragment.handler.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 100;
                            message.obj = fragment.tasks;
                            fragment.handler.sendMessage(message);
                        }
                    } else {
                        ToastUtil.showToast(fragment.context, "数据解析错误");
                    }
                } else {
                    ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
                }
            } else {
                ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
            }
        } else {
            ToastUtil.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_net));
        }
    }
}
