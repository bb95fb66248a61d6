/*
 * A Handler that holds the apply-authority activity and adds no message handling beyond the base
 * class.
 */
package com.ralrelor.activity.task;

import android.os.Handler;
import android.os.Message;

class ApplyAuthorityHandler extends Handler {
    final ApplyAuthorityActivity activity;

    ApplyAuthorityHandler(ApplyAuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

    }
}
