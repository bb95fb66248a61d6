/*
 * Receives the reply to the tuan card post sent by ApplyAuthorityClickListener. A network failure
 * shows the not_net string, and a 200 reply with a body is read for its code and msg fields. Code
 * 0 posts ShowSuccessDialogTask, whose button finishes the activity.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

class ApplyAuthorityResultCallback implements HttpClient.ResponseCallback {
    final ApplyAuthorityClickListener parent;

    ApplyAuthorityResultCallback(ApplyAuthorityClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String responseString) {
        ToastUtil.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {

        LogUtil.infoObject("requestPermissions---成功code:" + statusCode);
        LogUtil.infoObject("requestPermissions---成功responseString:" + responseString);
        // The success dialog is posted only for code 0; another code shows the server's message.
        // Other statuses and empty bodies show nothing here.
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            // A missing code takes the -1 default and is handled like any other non-zero code, so
            // msg is shown, possibly empty.
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                // The dialog is posted to the activity's handler, so it is shown on that handler's
                // thread and not inside this callback.
                parent.activity.handler.post(new ShowSuccessDialogTask(this));
            } else {
                ToastUtil.showToast(parent.activity.context, msg);
            }
        }

    }
}
