package com.ralrelor.activity.task;

import android.content.DialogInterface;

@SuppressWarnings("ALL")
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final FinishTaskClickListener outer;

    DismissDialogListener2(FinishTaskClickListener finishTask) {
        this.outer = finishTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
