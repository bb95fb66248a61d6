package com.ralrelor.activity;

class DismissPopupRunnable implements Runnable {
    final MainActivity.MessageReceiver parent;

    DismissPopupRunnable(MainActivity.MessageReceiver messageReceiver) {

        parent = messageReceiver;
    }

    @Override
    public void run() {
        // Acts only when a dialog exists and is showing, so repeated calls do nothing.
        if (parent.outer.dialog != null && parent.outer.dialog.isShowing()) {
            parent.outer.dialog.dismiss();
        }
    }
}
