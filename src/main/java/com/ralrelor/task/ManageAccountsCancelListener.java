package com.ralrelor.task;

import android.content.Intent;

import com.ralrelor.activity.task.ManageAccountsActivity;
import com.ralrelor.util.DialogHelper;

//跳转至管理淘宝账号页面 点击取消
class ManageAccountsCancelListener implements DialogHelper.SingleChoiceCallback {
    final TaskClickListener parent;

    ManageAccountsCancelListener(TaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSingleSelected(String selectedString, int position) {
        parent.adapter.fragment.startActivity(new Intent(parent.adapter.fragment.context, ManageAccountsActivity.class));
    }
}
