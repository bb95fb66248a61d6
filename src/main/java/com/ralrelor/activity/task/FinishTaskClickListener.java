package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.util.DialogHelper;

class FinishTaskClickListener implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    FinishTaskClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent until the user confirms. Confirm goes to FinishTaskConfirmListener and
        // cancel goes to FinishTaskDismissListener.
        DialogHelper.showTwoButtonDialog(activity.context, "提示", "需要设置任务完成？",
                false, "确定", "取消", new FinishTaskConfirmListener(this),new FinishTaskDismissListener(this));
    }
}
