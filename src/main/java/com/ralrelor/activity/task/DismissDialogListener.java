package com.ralrelor.activity.task;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the held listener is never read.
 */
class DismissDialogListener implements DialogInterface.OnClickListener{

    final CancelOrderClickListener2 listener;

    DismissDialogListener(CancelOrderClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
