package com.ralrelor.activity.task;

import android.content.DialogInterface;

class FinishTaskDismissListener implements DialogInterface.OnClickListener {
    final FinishTaskClickListener listener;

    FinishTaskDismissListener(FinishTaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
