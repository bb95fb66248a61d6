/*
 * Posted to the apply screen's handler once the request is accepted. It shows a confirm dialog on
 * the application's current top activity and hides the apply button so no further request can be
 * made.
 */
package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.app.BaseApplication;
import com.ralrelor.util.DialogHelper;

class ApplyAuthorityAcceptedRunnable implements Runnable{
    final ApplyAuthorityCallback callback;

    ApplyAuthorityAcceptedRunnable(ApplyAuthorityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(BaseApplication.topActivity, "提示:", "您的申请权限操作已通过", false, "知道啦", new FinishActivityListener(this));
        //申请通过后不再让申请
        callback.activity.applyButton.setVisibility(View.GONE);
    }
}
