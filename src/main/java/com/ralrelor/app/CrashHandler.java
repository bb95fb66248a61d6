/*
 * Takes over as the default uncaught exception handler. On a crash it sets an alarm that
 * broadcasts to StartAppReceiver about one second later, so the app restarts. If a message was
 * given, it first shows that message as a toast on a separate thread. The previous handler still
 * runs afterwards, and then the process is killed.
 */
package com.ralrelor.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;
    String message;
    /**
     * Captured before this handler replaces it, so crashes still reach it.
     */
    Thread.UncaughtExceptionHandler previousHandler;


    public CrashHandler(Context c) {
        this(c, null);
    }

    public CrashHandler(Context c, String crashMessagePrefix) {
        context = c;
        message = crashMessagePrefix;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        // With the one-argument constructor the message is null, so no toast is shown and there is
        // no one-second wait.
        if (!TextUtils.isEmpty(message)) {
            // 弹Toast想用户提示程序异常，建议在退出程序前提示用户
            new Thread(new CrashToastRunnable(this)).start();
            // 触发异常后，一秒后重启程序
            try {
                // The sleep gives the toast thread time to appear before the process is killed
                // below.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        GregorianCalendar calendar = new GregorianCalendar();
        // 1秒后重启
        calendar.add(Calendar.SECOND, 1);
        Intent intent = new Intent(context, StartAppReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        // 交给之前的处理者（如崩溃上报）
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
