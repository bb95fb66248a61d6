/*
 * Handles the decline button of the optional upgrade dialog by only dismissing it, so no download
 * starts.
 */
package com.ralrelor.app;

import android.content.DialogInterface;

class UpgradeCancelListener implements DialogInterface.OnClickListener {
    final UpgradePromptRunnable prompt;

    UpgradeCancelListener(UpgradePromptRunnable upgradePromptRunnable) {
        this.prompt = upgradePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
