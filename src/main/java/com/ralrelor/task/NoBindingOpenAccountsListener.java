package com.ralrelor.task;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralrelor.activity.task.ManageAccountsActivity;

/**
 * 一个淘宝账号都没有则提示管理淘宝账号的点击
 */
class NoBindingOpenAccountsListener implements DialogInterface.OnClickListener {
    final TaskClickListener parent;

    NoBindingOpenAccountsListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.fragment.startActivity(new Intent(parent.adapter.fragment.context, ManageAccountsActivity.class));
    }
}
