package com.ralrelor.activity;

import java.util.TimerTask;

/**
 * Clears the static exitPending flag; TimerTask runs it on the timer's own thread.
 */
class ResetFlagTask extends TimerTask {
    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPending = false;
    }
}
