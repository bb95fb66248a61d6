package com.ralrelor.activity.task;

import com.ralrelor.util.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Told when the reminder has been sent; only logs it, since ReminderResultCallback shows the toast.
 */
class ReminderSendCallback extends RongIMClient.SendImageMessageCallback {
    final RemindClickListener listener;

    ReminderSendCallback(RemindClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Message message) {
        LogUtil.infoObject("提醒已发送给 " + message.getTargetId());
    }
}
