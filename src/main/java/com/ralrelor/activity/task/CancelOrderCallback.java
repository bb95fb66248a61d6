/*
 * Handles the server reply to an order cancel confirmed in a dialog, reaching the activity through
 * two listener hops. Code 0 shows a success toast, codes 2 and 3 show the server's msg, and any
 * other code shows a parameter-error toast. A non-200 status or an empty body shows the no-network
 * text, as a transport failure does.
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

class CancelOrderCallback implements HttpClient.ResponseCallback {
    final CancelOrderConfirmListener listener;

    CancelOrderCallback(CancelOrderConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String s) {
        ToastUtil.showToast(listener.listener.activity.context, listener.listener.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String s) {
        if (i == 200 && !TextUtils.isEmpty(s)) {
            // The -1 fallback means a body without a code ends in the parameter-error toast.
            int responseCode = JsonUtil.getIntFromString(s, "code", -1);
            String msg = JsonUtil.getStringFromString(s, "msg", "");
            if (responseCode == 0) {
                ToastUtil.showToast(listener.listener.activity.context, "请求成功");
            } else if (responseCode == 1) {
                ToastUtil.showToast(listener.listener.activity.context, msg);
                SessionManager.clearImToken(listener.listener.activity.context);
                SessionManager.clearRequestToken(listener.listener.activity.context);
                RongIM.getInstance().disconnect();
                listener.listener.activity.startActivity(new Intent(listener.listener.activity.context, LoginActivity.class));
                listener.listener.activity.finish();
            } else if (responseCode == 2) {
                ToastUtil.showToast(listener.listener.activity.context, msg);
            } else if (responseCode == 3) {
                ToastUtil.showToast(listener.listener.activity.context, msg);
            } else {
                ToastUtil.showToast(listener.listener.activity.context, "参数错误");
            }
        } else {
            ToastUtil.showToast(listener.listener.activity.context, listener.listener.activity.context.getResources().getString(R.string.not_net));
        }
    }
}
