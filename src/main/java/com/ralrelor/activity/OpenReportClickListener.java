package com.ralrelor.activity;

import android.content.Intent;
import android.view.View;

class OpenReportClickListener implements View.OnClickListener {
    final RongYunConversationActivity activity;

    OpenReportClickListener(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", activity.targetId);
        // The target's id stands in for its name until the member info has arrived.
        intent.putExtra("targetName", activity.targetInfo != null ? activity.targetInfo.getNickname() : activity.targetId);
        activity.startActivity(intent);
        activity.dismissMenu();
    }
}
