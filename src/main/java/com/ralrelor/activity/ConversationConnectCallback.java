package com.ralrelor.activity;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;

/**
 * Connection for a conversation opened through a rong intent; once connected the conversation is
 * loaded.
 */
class ConversationConnectCallback extends RongIMClient.ConnectCallback {
    final RongYunConversationActivity activity;

    ConversationConnectCallback(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object userId) {
        LogUtil.infoObject("融云id:" + userId);
        activity.loadConversation(activity.conversationType, activity.targetId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtil.infoObject("RongIMClient.ErrorCode --" + errorCode.toString() + ":" + errorCode.getMessage());
        ToastUtil.showToast(activity.mContext, "连接融云服务器失败" + errorCode.getValue());
    }

    @Override
    public void onTokenIncorrect() {
        ToastUtil.showToast(activity.mContext, "获取的Token过期，重新登录试试？");
    }
}
