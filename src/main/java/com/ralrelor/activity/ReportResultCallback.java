package com.ralrelor.activity;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

/**
 * Shows the server's message; code 0 also closes the report screen.
 */
class ReportResultCallback implements HttpClient.ResponseCallback {
    final ReportActivity activity;

    ReportResultCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, Exception e, String s) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("report--success:" + responseString);
        if (i == 200 && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            ToastUtil.showToast(activity.context, msg);
            if (code == 0) {
                activity.runOnUiThread(new ReportFinishRunnable(activity));
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
    }
}
