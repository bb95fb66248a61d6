/*
 * Shows a pending-application notice on BaseApplication.topActivity, whose button finishes the
 * controller's activity, and hides that activity's apply button at once, before the user answers
 * the dialog.
 */
package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

/**
 * 正在申请
 */
class ShowPendingDialogTask implements Runnable {
    final ApplyAuthorityCallback controller;

    ShowPendingDialogTask(ApplyAuthorityCallback controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(BaseApplication.topActivity,
                "提示:", "正在申请中,请耐心等待...",
                false, "知道啦", new DismissAndFinishListener(this));
        controller.activity.applyButton.setVisibility(View.GONE);
    }
}
