package com.ralrelor.activity;

import com.ralrelor.util.DialogHelper;

class WaitingDialogRunnable implements Runnable {
    final GrabTaskCallback parent;
    final String sellerId;

    WaitingDialogRunnable(GrabTaskCallback grabTaskCallback, String s) {

        parent = grabTaskCallback;

        sellerId = s;
    }

    @Override
    public void run() {
        // Stored on the activity so other code can dismiss it; its button sends a cancel to
        // sellerId.
        parent.activity.dialog = DialogHelper.showProgressDialog(parent.activity.context, "提示", "等待商家响应，请稍后", false, "取消等待", new CancelTaskClickListener(this));
    }
}
