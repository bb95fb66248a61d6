package com.ralrelor.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps BaseApplication.topActivity on the activity last resumed.
 */
class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
    // A task that came while no activity had resumed yet
    private static Runnable pending;

    /**
     * Runs the task on the top activity's UI thread; with none yet, once the first one resumes.
     */
    static synchronized void runOnTopActivity(Runnable task) {
        if (BaseApplication.topActivity == null) {
            pending = task;
        } else {
            BaseApplication.topActivity.runOnUiThread(task);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (TopActivityTracker.class) {
            BaseApplication.topActivity = activity;
            if (pending != null) {
                activity.runOnUiThread(pending);
                pending = null;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
