package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.util.DialogHelper;

@SuppressWarnings("ALL")
class CancelOrderClickListener2 implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    CancelOrderClickListener2(HomeTaskSummaryActivity atH) {
        this.activity = atH;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showTwoButtonDialog(activity.context, "提示", "需要申请取消单？", false, "确定", "取消", new CancelOrderClickListener(this), new DismissDialogListener(this));
    }
}
