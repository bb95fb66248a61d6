/*
 * Confirm handler for showProgressDialog: forwards the click to the caller's DialogInterface
 * listener with which 0 and leaves the dialog shown, so dismissing is the caller's job.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class ProgressConfirmListener implements View.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final AlertDialog dialog;

    ProgressConfirmListener(final DialogInterface.OnClickListener listener, final AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.listener.onClick(this.dialog, 0);
    }
}
