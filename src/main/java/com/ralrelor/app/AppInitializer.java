package com.ralrelor.app;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

/**
 * Tracks the resumed activity and reports crashes of the main thread.
 */
public class AppInitializer {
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
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(new MainThreadCrashHandler(this));
    }
}
