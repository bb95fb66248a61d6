/*
 * Shows a single-button dialog on BaseApplication.topActivity when the server marks this version
 * offline. Its button starts the download through OfflineConfirmListener.
 */
package com.ralrelor.app;

import com.ralrelor.util.DialogHelper;

class OfflinePromptRunnable implements Runnable {
    final VersionCheckCallback callback;
    final String setupUrl;

    OfflinePromptRunnable(VersionCheckCallback versionCheckCallback, String apkUrl) {
        this.callback = versionCheckCallback;
        this.setupUrl = apkUrl;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(BaseApplication.topActivity, "版本更新", "您的版本已经下线,请升级!", false, "升级", new OfflineConfirmListener(this));
    }
}
