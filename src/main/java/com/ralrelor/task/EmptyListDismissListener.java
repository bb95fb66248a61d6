package com.ralrelor.task;

import android.content.DialogInterface;

/**
 * 绑定淘宝账号是空列表， 放弃添加
 */
class EmptyListDismissListener implements DialogInterface.OnClickListener {
    final TaskClickListener parent;

    EmptyListDismissListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
