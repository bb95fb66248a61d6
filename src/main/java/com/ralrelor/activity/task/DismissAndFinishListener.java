/*
 * Button of the pending-application dialog: it dismisses the dialog, then finishes the activity
 * reached through ShowPendingDialogTask's controller.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final ShowPendingDialogTask parent;

    DismissAndFinishListener(ShowPendingDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
         di.dismiss();
                parent.controller.activity.finish();

    }
}
