package com.ralrelor.app;

import android.content.DialogInterface;

@SuppressWarnings("ALL")
class UpgradeCancelListener implements DialogInterface.OnClickListener {
    final UpgradePromptRunnable outer;

    UpgradeCancelListener(UpgradePromptRunnable upgradePromptRunnable) {
        this.outer = upgradePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
