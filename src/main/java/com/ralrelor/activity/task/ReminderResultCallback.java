/*
 * Reports the outcome of the reminder send. An error is logged with its code text and message and
 * shown as a retry toast, while success shows a reminder-sent toast.
 */
package com.ralrelor.activity.task;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;

class ReminderResultCallback extends RongIMClient.ResultCallback {
    final RemindClickListener listener;

    ReminderResultCallback(RemindClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtil.infoObject("RongIMClient.ErrorCode --" + errorCode.toString() + ":" + errorCode.getMessage());
        ToastUtil.showToast(listener.activity.context, "提醒失败！请重试");
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtil.showToast(listener.activity.context, "提醒成功！");
    }
}
