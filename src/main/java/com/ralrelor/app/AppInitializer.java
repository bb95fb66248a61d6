package com.ralrelor.app;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

/**
 * Tracks the resumed activity and reports crashes of the main thread: the crash toast and log,
 * then the process ends 3 seconds later.
 */
public class AppInitializer implements Thread.UncaughtExceptionHandler {
    private static final AppInitializer instance = new AppInitializer();
    Context context;

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application;
        application.registerActivityLifecycleCallbacks(new TopActivityTracker());
        // Only the main thread's own handler: CrashHandler, installed later as the default
        // handler, keeps every other thread.
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        new CrashReportThread(this, throwable.toString() + "\n", throwable.getStackTrace()).start();
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Process.killProcess(Process.myPid());
    }
}
