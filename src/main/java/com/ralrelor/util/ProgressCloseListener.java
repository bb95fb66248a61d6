/*
 * Close handler for the message dialog built by showProgressDialog: it only dismisses the dialog,
 * calling no listener.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class ProgressCloseListener implements View.OnClickListener {
    final AlertDialog dialog;

    ProgressCloseListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
