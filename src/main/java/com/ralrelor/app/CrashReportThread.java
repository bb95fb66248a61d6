/*
 * Shows a crash toast, logs the message, and writes the message and stack trace to a new
 * timestamped file in a log folder on external storage. All of this runs on its own thread with a
 * Looper. The toast context comes from the AppInitializer passed in.
 */
package com.ralrelor.app;

import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.ralrelor.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

class CrashReportThread extends Thread {
    final String message;
    final AppInitializer crashHandler;
    final StackTraceElement[] stackTrace;

    CrashReportThread(AppInitializer crashHandler, String message, StackTraceElement[] elements) {
        this.crashHandler = crashHandler;
        this.message = message;
        this.stackTrace = elements;
    }

    private void writeCrashLog(StackTraceElement[] stackElements, String crashMessage) {
        // The name uses the current time in milliseconds, so calls made at different moments get
        // different files.
        String fileName = "crash-" + new Date().getTime() + ".txt";
        File path = new File(Environment.getExternalStorageDirectory() + "/log");
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(crashMessage.getBytes());
            // Frames are written one after another with no separator, after the message text.
            for (int i = 0; i < stackElements.length; i++) {
                fos.write(stackElements[i].toString().getBytes());
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }

    }

    @Override
    public void run() {
        // A Looper must be prepared before a Toast can be made on this non-main thread. loop()
        // then blocks, so the thread does not end on its own.
        Looper.prepare();
        String str = "程序出现异常,3秒后即将关闭该页面,请联系我们,我们会尽快处理,给你带来的不便请原谅!";
        Toast.makeText(crashHandler.context, str, Toast.LENGTH_LONG).show();
        LogUtil.debugObject(this.message);
        writeCrashLog(this.stackTrace, this.message);
        Looper.loop();
    }
}
