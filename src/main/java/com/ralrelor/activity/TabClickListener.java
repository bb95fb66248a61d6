package com.ralrelor.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int page;

    TabClickListener(MainActivity activity, int page) {

        this.activity = activity;

        this.page = page;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(page);
    }
}
