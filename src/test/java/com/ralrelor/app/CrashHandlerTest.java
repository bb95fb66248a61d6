/*
 * Crashes worker and main threads to check what CrashHandler does with an uncaught exception. The
 * handler the app installs by default kills the process without a toast. One built with a message
 * toasts it and schedules an RTC_WAKEUP alarm for StartAppReceiver. A handler installed earlier
 * still receives the crash.
 */
package com.ralrelor.app;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.ralrelor.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CrashHandlerTest extends AppTestBase {

    /**
     * Throws "boom" so the thread dies with an uncaught exception.
     */
    static class Failing implements Runnable {
        @Override
        public void run() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * The join waits at most five seconds, so the handler has run before the assertions read its
     * effects.
     */
    static void crashWorker() throws InterruptedException {
        Thread worker = new Thread(new Failing());
        worker.start();
        worker.join(5000);
    }

    @Test
    public void workerCrashToastsItsMessageAndSchedulesRestart() throws Exception {
        // The app has already installed a CrashHandler as the default handler before any test code
        // runs.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        crashWorker();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Building a handler with a message makes it the one that handles the next crash, shown by
        // that message appearing as the toast.
        new CrashHandler(app, "程序出现异常");
        crashWorker();
        assertEquals("程序出现异常", ShadowToast.getTextOfLatestToast());
        // The restart is scheduled as a wake-up alarm whose pending intent targets
        // StartAppReceiver.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(StartAppReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Stands in as an earlier default handler and keeps the last throwable it receives.
     */
    static class Reporter implements Thread.UncaughtExceptionHandler {
        Throwable got;

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            got = throwable;
        }
    }

    @Test
    public void crashReachesTheReporterInstalledBefore() throws Exception {
        Reporter reporter = new Reporter();
        // The reporter must be installed before CrashHandler is built, so that the new handler
        // finds it and passes the crash on.
        Thread.setDefaultUncaughtExceptionHandler(reporter);
        new CrashHandler(app);
        crashWorker();
        assertEquals("boom", reporter.got.getMessage());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mainThreadCrashReportsThenEnds() throws Exception {
        // Calls the main thread's handler directly, since a real crash on the test's main thread
        // would end the run.
        Thread main = Looper.getMainLooper().getThread();
        main.getUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException("boom"));
        // A main-thread crash shows a fixed message saying the page will close in three seconds,
        // then kills the process.
        assertEquals("程序出现异常,3秒后即将关闭该页面,请联系我们,我们会尽快处理,给你带来的不便请原谅!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
