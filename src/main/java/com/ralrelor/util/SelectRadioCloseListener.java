/*
 * Close handler for the radio dialog: dismisses it without calling either callback, leaving the
 * static selection as last set.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class SelectRadioCloseListener implements View.OnClickListener {
    final AlertDialog dialog;

    SelectRadioCloseListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
