package com.ralrelor.task;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralrelor.activity.task.ManageAccountsActivity;

/**
 * 账号列表为空，重新添加账号
 */
class EmptyListOpenAccountsListener implements DialogInterface.OnClickListener {
    final TaskClickListener parent;

    EmptyListOpenAccountsListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.fragment.startActivity(new Intent(parent.adapter.fragment.context, ManageAccountsActivity.class));
    }
}
