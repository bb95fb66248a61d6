/*
 * Dialog button that dismisses the dialog, then finishes the activity reached through the owner's
 * callback field.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final ApplyAuthorityAcceptedRunnable owner;

    FinishActivityListener(ApplyAuthorityAcceptedRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
        owner.callback.activity.finish();
    }
}
