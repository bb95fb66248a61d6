package com.ralrelor.activity;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;

/**
 * Result of sending the refusal, reported as a toast.
 */
class RejectResultCallback extends RongIMClient.ResultCallback {
    final MainActivity activity;

    RejectResultCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtil.infoObject("RongIMClient.ErrorCode --" + errorCode.toString() + ":" + errorCode.getMessage());
        ToastUtil.showToast(activity.context, "发送消息失败");
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtil.showToast(activity.context, "已拒绝授权");
    }
}
