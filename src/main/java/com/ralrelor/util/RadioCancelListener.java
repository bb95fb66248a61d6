/*
 * Cancel handler for the radio dialog: ignores the current choice, reports an empty value with
 * index 0 to the callback, then dismisses the dialog.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class RadioCancelListener implements View.OnClickListener {
    final DialogHelper.SingleChoiceCallback singleListener;
    final  AlertDialog dialog;

    RadioCancelListener(final DialogHelper.SingleChoiceCallback singleListener, final AlertDialog dialog) {
        this.singleListener = singleListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.singleListener.onSingleSelected("", 0);
        this.dialog.dismiss();
    }
}
