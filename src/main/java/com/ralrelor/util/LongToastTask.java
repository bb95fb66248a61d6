/*
 * Runnable that shows a long-duration toast; ToastUtil posts it to the main looper so callers on
 * any thread can use it.
 */
package com.ralrelor.util;

import android.content.Context;
import android.widget.Toast;

final class LongToastTask implements Runnable {
    final Context context;
    final String message;

    LongToastTask(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
