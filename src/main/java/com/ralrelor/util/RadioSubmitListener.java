package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;

final class RadioSubmitListener implements View.OnClickListener {
    final DialogHelper.SingleChoiceCallback singleListener;
    final AlertDialog dialog;

    RadioSubmitListener(final DialogHelper.SingleChoiceCallback singleListener, final AlertDialog dialog) {
        this.singleListener = singleListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Reports the shared static selection; if nothing was checked, the index is the one given
        // when the dialog was opened and the text is null.
        this.singleListener.onSingleSelected(DialogHelper.selectedText, DialogHelper.selectedIndex);
        this.dialog.dismiss();
    }
}
