/*
 * Shows the server's rejection message in a dialog on BaseApplication.topActivity. Its button only
 * closes the dialog, and unlike the pending case the apply button stays visible.
 */
package com.ralrelor.activity.task;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

/**
 * 拒绝授权
 */
class ShowRejectedDialogTask implements Runnable {
    final ApplyAuthorityCallback controller;
    final String message;

    ShowRejectedDialogTask(ApplyAuthorityCallback controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(BaseApplication.topActivity,
                "提示:您的申请权限操作被拒绝", message,
                false, "知道啦", new DismissListener(this));
    }
}
