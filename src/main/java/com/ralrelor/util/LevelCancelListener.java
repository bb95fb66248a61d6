/*
 * Cancel handler for the checkbox dialog: it reports null to the multi-choice callback, which
 * tells cancel apart from a submit, which passes the state array, then dismisses.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class LevelCancelListener implements View.OnClickListener {
    final DialogHelper.MultiChoiceCallback multiCallback;
    final AlertDialog dialog;

    LevelCancelListener(final DialogHelper.MultiChoiceCallback multiCallback, final AlertDialog dialog) {
        this.multiCallback = multiCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.multiCallback.onMultiSelected(null);
        this.dialog.dismiss();
    }
}
