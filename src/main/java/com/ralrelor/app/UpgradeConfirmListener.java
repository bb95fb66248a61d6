package com.ralrelor.app;

import android.content.DialogInterface;

@SuppressWarnings("ALL")
class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UpgradePromptRunnable outer;

    UpgradeConfirmListener(UpgradePromptRunnable upgradePromptRunnable) {
        this.outer = upgradePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.outer.outer.downloadApk(outer.setupUrl);
    }
}
