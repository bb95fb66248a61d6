/*
 * Close handler for the checkbox dialog: dismisses it without calling either callback, so
 * selecteds keeps its values.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class SelectLevelCloseListener implements View.OnClickListener {
    final AlertDialog dialog;

    SelectLevelCloseListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
         this.dialog.dismiss();
    }
}
