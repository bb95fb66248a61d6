package com.ralrelor.activity;

import android.content.Intent;
import android.view.View;

class OpenTargetInfoClickListener implements View.OnClickListener {
    final RongYunConversationActivity activity;

    OpenTargetInfoClickListener(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TargetInfoActivity requires the info, so nothing opens before the member info arrives.
        if (activity.targetInfo != null) {
            Intent intent = new Intent(activity, TargetInfoActivity.class);
            intent.putExtra("targetInfo", activity.targetInfo);
            activity.startActivity(intent);
        }
        activity.dismissMenu();
    }
}
