// Stand-in for Tencent Bugly's crash reporter: keeps the values it is given, uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    static Context context;
    static String appVersion;

    public static void initCrashReport(Context appContext) {
        context = appContext;
    }

    public static void setAppVersion(Context appContext, String version) {
        appVersion = version;
    }
}
