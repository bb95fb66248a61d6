/*
 * Handles the single button of the offline-version dialog by starting the APK download from the
 * setup URL that the prompt holds.
 */
package com.ralrelor.app;

import android.content.DialogInterface;

class OfflineConfirmListener implements DialogInterface.OnClickListener {
    final OfflinePromptRunnable prompt;

    OfflineConfirmListener(OfflinePromptRunnable offlinePromptRunnable) {
        this.prompt = offlinePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prompt.callback.application.downloadApk(prompt.setupUrl);
    }
}
