/*
 * Closes the success dialog, then finishes the activity reached through the task, the result
 * callback and the click listener, in that order.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
    final ShowSuccessDialogTask parent;

    SuccessDialogListener(ShowSuccessDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
        parent.parent.parent.activity.finish();
    }
}
