package com.ralrelor.activity;

import com.ralrelor.util.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Logs that the answer to a remote pay request went out.
 */
class RemotePayAnswerCallback extends RongIMClient.SendImageMessageCallback {
    final ShowAuthDialogRunnable parent;

    RemotePayAnswerCallback(ShowAuthDialogRunnable showAuthDialogRunnable) {

        parent = showAuthDialogRunnable;
    }

    @Override
    public void onSuccess(Message message) {
        LogUtil.infoObject("RemotePay answer sent:" + message.getTargetId());
    }
}
