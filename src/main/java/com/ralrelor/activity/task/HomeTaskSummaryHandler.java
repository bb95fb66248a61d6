/*
 * Runs showSellerInfo on the handler's thread when OrderInfoCallback sends SHOWSELLERINFO after
 * filling activity.seller. Every other message code is ignored.
 */
package com.ralrelor.activity.task;

import android.os.Handler;
import android.os.Message;

class HomeTaskSummaryHandler extends Handler {
    final HomeTaskSummaryActivity activity;
    final static int SHOWSELLERINFO=200;

    HomeTaskSummaryHandler(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case SHOWSELLERINFO:
                activity.showSellerInfo();
                break;
            default:
                break;
        }
    }
}
