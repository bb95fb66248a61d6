/*
 * Posted by ApplyAuthorityResultCallback on code 0; shows a success dialog on
 * BaseApplication.topActivity whose button, SuccessDialogListener, closes it and finishes the
 * apply activity.
 */
package com.ralrelor.activity.task;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

class ShowSuccessDialogTask implements Runnable {
    final ApplyAuthorityResultCallback parent;

    ShowSuccessDialogTask(ApplyAuthorityResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(
                BaseApplication.topActivity, "提示:", "提交成功", false, "知道啦",
                new SuccessDialogListener(this));
    }
}
