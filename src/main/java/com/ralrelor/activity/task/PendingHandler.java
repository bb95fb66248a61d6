package com.ralrelor.activity.task;

import android.os.Handler;
import android.os.Message;

class PendingHandler extends Handler {
    final ManageAccountsActivity activity;

    PendingHandler(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Handles no messages itself, like ManageAccountsHandler.
        super.handleMessage(msg);
    }
}
