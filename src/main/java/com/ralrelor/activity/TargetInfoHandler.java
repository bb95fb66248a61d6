package com.ralrelor.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Any message shows the fetched target's nickname as the title.
 */
class TargetInfoHandler extends Handler {
    final RongYunConversationActivity activity;

    TargetInfoHandler(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.setTitleText(activity.targetInfo.getNickname());
    }
}
