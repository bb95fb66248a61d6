package com.ralrelor.activity;

import com.ralrelor.util.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Logs that the cancel command went out; SendCancelCallback tells the user about a failure.
 */
class CancelRequestCallback extends RongIMClient.SendImageMessageCallback {
    final CancelTaskClickListener parent;

    CancelRequestCallback(CancelTaskClickListener cancelTaskClickListener) {

        parent = cancelTaskClickListener;
    }

    @Override
    public void onSuccess(Message message) {
        LogUtil.infoObject("BuyerCancelRequest--sent:" + message.getTargetId());
    }
}
