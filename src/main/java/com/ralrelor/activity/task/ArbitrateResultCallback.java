/*
 * Reports the result of an arbitration submit from SubmitArbitrateClickListener. A failure, a
 * non-200 status or an empty body shows the not_net string. Otherwise the reply's code picks the
 * outcome: 0 shows msg and finishes the activity, 1 through 5 show msg only, and any other code,
 * including the -1 default for a missing code, shows a fixed data-error text.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.ToastUtil;

/**
 * 点击仲裁的结果
 */
class ArbitrateResultCallback implements HttpClient.ResponseCallback {
    final SubmitArbitrateClickListener parent;

    ArbitrateResultCallback(SubmitArbitrateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String responseString) {
        ToastUtil.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                ToastUtil.showToast(parent.activity.context, msg);
                // Only code 0 closes the activity; codes 1 to 5 leave it open with the server's
                // message shown.
                parent.activity.finish();
            } else if (code == 1) {
                ToastUtil.showToast(parent.activity.context, msg);
            } else if (code == 2) {
                ToastUtil.showToast(parent.activity.context, msg);
            } else if (code == 3) {
                ToastUtil.showToast(parent.activity.context, msg);
            } else if (code == 4) {
                ToastUtil.showToast(parent.activity.context, msg);
            } else if (code == 5) {
                ToastUtil.showToast(parent.activity.context, msg);
            } else {
                ToastUtil.showToast(parent.activity.context, "返回数据错误");
            }

        } else {
            ToastUtil.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.not_net));
        }

    }
}
