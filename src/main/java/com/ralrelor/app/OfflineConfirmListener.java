package com.ralrelor.app;

import android.content.DialogInterface;

@SuppressWarnings("ALL")
class OfflineConfirmListener implements DialogInterface.OnClickListener {
    final OfflinePromptRunnable outer;

    OfflineConfirmListener(OfflinePromptRunnable offlinePromptRunnable) {
        this.outer = offlinePromptRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.outer.outer.downloadApk(outer.setupUrl);
    }
}
