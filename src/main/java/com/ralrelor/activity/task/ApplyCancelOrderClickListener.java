package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.util.DialogHelper;

class ApplyCancelOrderClickListener implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    ApplyCancelOrderClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showTwoButtonDialog(activity.context, "提示", "需要申请取消单？", false, "确定", "取消", new CancelOrderConfirmListener(this), new CancelOrderDismissListener(this));
    }
}
