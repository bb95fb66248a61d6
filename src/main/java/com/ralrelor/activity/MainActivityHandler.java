package com.ralrelor.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Adds no message handling of its own; the shown callbacks only post runnables to the activity's
 * handler.
 */
class MainActivityHandler  extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
