/*
 * Handles the accept button of the optional upgrade dialog by passing the prompt's setup URL to
 * the application, which downloads and then installs it.
 */
package com.ralrelor.app;

import android.content.DialogInterface;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UpgradePromptRunnable prompt;

    UpgradeConfirmListener(UpgradePromptRunnable upgradePromptRunnable) {
        this.prompt = upgradePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prompt.callback.application.downloadApk(prompt.setupUrl);
    }
}
