package com.ralrelor.activity.task;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the held listener is never read.
 */
class CancelOrderDismissListener implements DialogInterface.OnClickListener{

    final ApplyCancelOrderClickListener listener;

    CancelOrderDismissListener(ApplyCancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
