/*
 * Turns the points-record list reply into PointsRecordModel entries in the activity's records list
 * and hands that list to the activity's handler. A parsed list goes out as message 100. Every
 * onSuccess path also ends with message 1, which HelperRecordHandler uses to stop the refresh. A
 * non-zero code shows msg; a bad status, an empty body or a missing items array shows not_net.
 */
package com.ralrelor.activity.task;

import android.os.Message;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.PointsRecordModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HelperRecordCallback implements HttpClient.ResponseCallback {
    final HelperRecordActivity activity;

    HelperRecordCallback(HelperRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String responseString) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        // Message 1 ends the refresh state after a network failure.
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                // The array is read with a null default, so a reply without items takes the else
                // branch below.
                JSONArray items = JsonUtil.getArrayFromString(responseString, "items", null);
                if (items != null) {
                    // records is cleared only once an items array has arrived, so an error reply
                    // keeps the earlier entries in the list.
                    activity.records.clear();
                    for (int i = 0; i < items.length(); i++) {
                        // getString throws when a field is absent. An item missing any of the six
                        // fields is skipped whole, and the items after it still load.
                        try {
                            JSONObject jsonObject = items.getJSONObject(i);
                            PointsRecordModel recordModel = new PointsRecordModel();
                            recordModel.setDescription(jsonObject.getString("description"));
                            recordModel.setCreateTime(jsonObject.getString("create_time"));
                            recordModel.setResult(jsonObject.getString("result"));
                            recordModel.setAction(jsonObject.getString("action"));
                            recordModel.setId(jsonObject.getString("id"));
                            recordModel.setChange(jsonObject.getString("change"));
                            activity.records.add(recordModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Message message=Message.obtain();
                    message.what=100;
                    // obj is the activity's own records list itself, not a snapshot of it.
                    message.obj=activity.records;
                    activity.handler.sendMessage(message);
                } else {
                    ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
                }
            } else {
                ToastUtil.showToast(activity.context, msg);
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
        // On success this follows message 100 on the same handler, so the adapter is updated
        // before this second stopRefresh runs.
        activity.handler.sendEmptyMessage(1);
    }
}
