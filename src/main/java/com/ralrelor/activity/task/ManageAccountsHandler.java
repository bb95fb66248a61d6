/*
 * Handler for the account management screen with no message handling of its own; handleMessage
 * only defers to the base Handler.
 */
package com.ralrelor.activity.task;

import android.os.Handler;
import android.os.Message;

class ManageAccountsHandler extends Handler {
    final ManageAccountsActivity activity;

    ManageAccountsHandler(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
