/*
 * Turns the server's reply to a task request into user feedback on the activity reached through
 * listener.parent.activity. It first checks the HTTP status and then the JSON code field. Code 1
 * also ends the local session and sends the user to the login screen.
 */
package com.ralrelor.activity.task;

import android.content.Intent;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.activity.LoginActivity;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imkit.RongIM;

/**
 * The listener is used only to reach the activity and its context, so the listener and its parent
 * chain must be set before any callback arrives.
 */
class TaskRequestCallback implements HttpClient.ResponseCallback {
    final FinishTaskConfirmListener listener;

    TaskRequestCallback(FinishTaskConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int httpCode, Exception httpException, String responseBody) {
        // A transport failure shows the same no-network text as a bad status or an empty body does
        // in onSuccess.
        ToastUtil.showToast(listener.parent.activity.context, listener.parent.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int httpCode, String responseBody) {
        // A non-200 status and an empty body both count as a network problem, and the JSON is
        // parsed only after this check passes.
        if (httpCode != 200 || TextUtils.isEmpty(responseBody)) {
            ToastUtil.showToast(listener.parent.activity.context, listener.parent.activity.context.getResources().getString(R.string.not_net));
        } else {
            // If the helper returns its default of -1, the reply falls to the final else branch
            // and shows the parameter-error text.
            int errorCode = JsonUtil.getIntFromString(responseBody, "code", -1);
            String message = JsonUtil.getStringFromString(responseBody, "msg", "");
            if (0 == errorCode) {
                ToastUtil.showToast(listener.parent.activity.context, "请求成功");
            } else if (1 == errorCode) {
                ToastUtil.showToast(listener.parent.activity.context, message);
                // Both stored tokens are cleared and the IM client is disconnected before login
                // opens, so the login screen starts with no old session. finish() then closes this
                // activity so Back does not return to it.
                SessionManager.clearImToken(listener.parent.activity.context);
                SessionManager.clearRequestToken(listener.parent.activity.context);
                RongIM.getInstance().disconnect();
                Intent loginIntent = new Intent(listener.parent.activity.context, LoginActivity.class);
                listener.parent.activity.startActivity(loginIntent);
                listener.parent.activity.finish();
            } else if (2 == errorCode) {
                // Codes 2 and 3 only show the server's msg text, which is an empty string when the
                // helper falls back to its default.
                ToastUtil.showToast(listener.parent.activity.context, message);
            } else if (3 == errorCode) {
                ToastUtil.showToast(listener.parent.activity.context, message);
            } else {
                ToastUtil.showToast(listener.parent.activity.context, "参数错误");
            }
        }
    }
}
