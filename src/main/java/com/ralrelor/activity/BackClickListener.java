package com.ralrelor.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseTitleActivity activity;

    BackClickListener(BaseTitleActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
