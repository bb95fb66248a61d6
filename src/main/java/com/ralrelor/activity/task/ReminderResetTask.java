/*
 * Timer task that clears the static isBusy flag, ending the reminder throttle five seconds after a
 * send starts.
 */
package com.ralrelor.activity.task;

import java.util.TimerTask;

class ReminderResetTask extends TimerTask {

    final RemindClickListener listener;

    ReminderResetTask(RemindClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HomeTaskSummaryActivity.isBusy = false;
    }
}
