/*
 * Shows the crash handler's message as a short toast from a background thread, preparing a Looper
 * first so the Toast can be created there.
 */
package com.ralrelor.app;

import android.os.Looper;
import android.widget.Toast;

class CrashToastRunnable implements Runnable {
    final CrashHandler handler;

    CrashToastRunnable(CrashHandler crashHandler) {
        this.handler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.context, handler.message, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
