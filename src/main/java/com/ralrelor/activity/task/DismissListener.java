/*
 * Button of the rejection dialog; it only dismisses the dialog and leaves the activity open.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final ShowRejectedDialogTask parent;

    DismissListener(ShowRejectedDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
