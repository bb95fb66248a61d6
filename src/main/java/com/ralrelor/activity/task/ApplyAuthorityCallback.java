/*
 * Reads the reply to a permission-status request. With HTTP 200, a non-empty body and code 0, it
 * posts one UI task to the activity's handler, chosen by the status text: accepted, request
 * (pending) or rejected with a reason. Code 2 and any other code are only logged or ignored. A
 * non-200 status or an empty body does nothing beyond the two log lines, and only a transport
 * failure shows the no-network toast.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

class ApplyAuthorityCallback implements HttpClient.ResponseCallback {
    final ApplyAuthorityActivity activity;

    ApplyAuthorityCallback(ApplyAuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, Exception e, String s) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String s) {
        LogUtil.infoObject("requestPermissionStatus---成功code:" + i);
        LogUtil.infoObject("requestPermissionStatus---成功responseString:" + s);
        if (200 == i && !TextUtils.isEmpty(s)) {
            int responseCode = JsonUtil.getIntFromString(s, "code", -1);
            JsonUtil.getStringFromString(s, "msg", "");
            // The code falls back to -1, so a reply without a code reaches neither branch and has
            // no visible effect.
            if (responseCode == 2) {
                LogUtil.infoObject("requestPermissionStatus----成功responseCode:" + responseCode);
            } else if (responseCode == 0) {
                LogUtil.infoObject("requestPermissionStatus----成功responseCode:" + responseCode);
                String status = JsonUtil.getStringFromString(s, "status", "");
                String statusReason;
                LogUtil.infoObject("requestPermissionStatus----status:" + status);
                // Status is matched with equals against each literal, so the empty fallback or any
                // unlisted text posts nothing.
                if ("accepted".equals(status)) {
                    //已接受权限申请
                    activity.handler.post(new ApplyAuthorityAcceptedRunnable(this));
                } else if ("request".equals(status)) {
                    //权限申请审核中
                    activity.handler.post(new ShowPendingDialogTask(this));
                } else if ("rejected".equals(status)) {
                    //权限申请被拒绝
                    statusReason = JsonUtil.getStringFromString(s, "status_reason", "");
                    // The reason falls back to an empty string when absent and is passed to the
                    // rejected-dialog task for display.
                    activity.handler.post(new ShowRejectedDialogTask(this, statusReason));
                }
            }
        }
    }
}
