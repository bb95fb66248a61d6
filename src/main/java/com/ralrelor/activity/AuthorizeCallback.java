package com.ralrelor.activity;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;

/**
 * The authorization result is reported only as a toast; errors are also logged with their code and
 * message.
 */
class AuthorizeCallback extends RongIMClient.ResultCallback {
    final MainActivity activity;

    AuthorizeCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtil.infoObject("RongIMClient.ErrorCode --" + errorCode.toString() + ":" + errorCode.getMessage());
        ToastUtil.showToast(activity.context, "授权失败！");
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtil.showToast(activity.context, "授权成功！");
    }
}
