package com.ralrelor.activity;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

class ShowAuthDialogRunnable implements Runnable {
    final MainActivity.MessageReceiver parent;
    final long expiresIn;
    final String sellerId;
    final String message;
    final String accountName;

    ShowAuthDialogRunnable(MainActivity.MessageReceiver messageReceiver, String message, String accountName, long expiresIn, String sellerId) {

        parent = messageReceiver;

        this.message = message;

        this.accountName = accountName;

        this.expiresIn = expiresIn;

        this.sellerId = sellerId;
    }

    @Override
    public void run() {
        // Shown on BaseApplication.topActivity, so it appears over whichever screen is in front;
        // it replaces the activity's dialog, which DismissPopupRunnable closes.
        parent.activity.dialog = DialogHelper.showTwoButtonDialog(BaseApplication.topActivity, "提示", message, false, "授权", "取消", new AuthorizeRemotePayClickListener(this), new RejectRemotePayClickListener(this));
    }
}
