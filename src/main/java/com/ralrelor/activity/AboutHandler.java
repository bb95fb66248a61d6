package com.ralrelor.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Keeps the activity but adds no message handling; every message gets the default Handler
 * behaviour.
 */
class AboutHandler extends Handler {
    final AboutApplicationActivity activity;

    AboutHandler(AboutApplicationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
