/*
 * Click handler for the summary screen whose onClick has no statements, so a click on its view has
 * no effect.
 */
package com.ralrelor.activity.task;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    final HomeTaskSummaryActivity activity;

    EmptyClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
