package com.ralrelor.activity.task;

import android.content.Intent;
import android.view.View;

import com.ralrelor.activity.ReportActivity;

class ReportClickListener implements View.OnClickListener{
    final HomeTaskSummaryActivity activity;

    ReportClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the report screen with the task's seller id under "id" and seller name under
        // "targetName".
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", activity.task.getSellerId());
        intent.putExtra("targetName", activity.task.getSellerName());
        activity.startActivity(intent);
    }
}
