/*
 * Shows a two-button dialog on BaseApplication.topActivity offering an optional upgrade. Accepting
 * downloads the APK at setupUrl, and declining only closes the dialog, unlike the offline prompt.
 */
package com.ralrelor.app;

import com.ralrelor.util.DialogHelper;

class UpgradePromptRunnable implements Runnable {
    final VersionCheckCallback callback;
    final String setupUrl;

    UpgradePromptRunnable(VersionCheckCallback versionCheckCallback, String url) {
        this.callback = versionCheckCallback;
        this.setupUrl = url;
    }

    @Override
    public void run() {
        DialogHelper.showTwoButtonDialog(BaseApplication.topActivity, "版本更新", "有新的版本发布了,请您选择是否升级", false, "升级"
                , "不了", new UpgradeConfirmListener(this), new UpgradeCancelListener(this));
    }


}
