package com.ralrelor.activity;

import android.view.MotionEvent;
import android.view.View;

class HideMenuTouchListener implements View.OnTouchListener {
    final RongYunConversationActivity activity;

    HideMenuTouchListener(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissMenu();
        return false;
    }
}
