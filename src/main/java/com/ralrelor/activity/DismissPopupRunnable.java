package com.ralrelor.activity;

class DismissPopupRunnable implements Runnable {
    final MainActivity.MessageReceiver parent;

    DismissPopupRunnable(MainActivity.MessageReceiver messageReceiver) {

        parent = messageReceiver;
    }

    @Override
    public void run() {
        // Acts only when a dialog exists and is showing, so repeated calls do nothing.
        if (parent.activity.dialog != null && parent.activity.dialog.isShowing()) {
            parent.activity.dialog.dismiss();
        }
    }
}
