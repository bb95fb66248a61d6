package com.ralrelor.task;

import android.content.DialogInterface;

/**
 * 没有绑定过淘宝账号 放弃添加
 */
class NoBindingDismissListener implements DialogInterface.OnClickListener {
    final TaskClickListener parent;

    NoBindingDismissListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
