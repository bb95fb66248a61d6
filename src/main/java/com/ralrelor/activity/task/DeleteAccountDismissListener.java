/*
 * Cancel button of the delete dialog. It only dismisses the dialog, so no request is sent and
 * accounts stay unchanged.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class DeleteAccountDismissListener implements DialogInterface.OnClickListener {
    final AccountLongClickListener listener;

    DeleteAccountDismissListener(AccountLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
