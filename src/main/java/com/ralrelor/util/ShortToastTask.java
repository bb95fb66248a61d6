/*
 * Runnable that shows a short-duration toast; ToastUtil posts it to the main looper, so it can be
 * requested from any thread.
 */
package com.ralrelor.util;

import android.content.Context;
import android.widget.Toast;

final class ShortToastTask implements Runnable {
    final Context context;
    final String message;

    ShortToastTask(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
