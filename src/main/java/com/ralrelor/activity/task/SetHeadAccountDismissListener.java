/*
 * Cancel button of the head-account dialog. It only dismisses the dialog, leaving the flags, the
 * table and the list as they were.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class SetHeadAccountDismissListener implements DialogInterface.OnClickListener {
    final AccountItemClickListener listener;

    SetHeadAccountDismissListener(AccountItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
