package com.ralrelor.app;

/**
 * An uncaught exception on the main thread shows the crash toast and writes the crash log.
 */
class MainThreadCrashHandler implements Thread.UncaughtExceptionHandler {
    final AppInitializer initializer;

    MainThreadCrashHandler(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        new CrashReportThread(initializer, throwable.toString() + "\n", throwable.getStackTrace()).start();
    }
}
