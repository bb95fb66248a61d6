package com.ralrelor.activity;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

class ShowAuthDialogRunnable implements Runnable {
    final MainActivity.MessageReceiver parent;
    final long delay;
    final String extra;
    final String message;
    final String hint;

    ShowAuthDialogRunnable(MainActivity.MessageReceiver messageReceiver, String s, String s1, long l, String s2) {

        parent = messageReceiver;

        message = s;

        hint = s1;

        delay = l;

        extra = s2;
    }

    @Override
    public void run() {
        // Shown on BaseApplication.topActivity, so it appears over whichever screen is in front;
        // it replaces the activity's dialog, which DismissPopupRunnable closes.
        parent.outer.dialog = DialogHelper.showTwoButtonDialog(BaseApplication.topActivity, "提示", message, false, "授权", "取消", new AuthorizeRemotePayClickListener(this), new RejectRemotePayClickListener(this));
    }
}
