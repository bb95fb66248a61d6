/*
 * Sets up image loading, the IM client, crash reporting and app-wide init when the process starts,
 * then checks the app version against the server once. VersionCheckCallback handles the reply and
 * may post a prompt to the top activity. A confirmed prompt calls downloadApk, whose thread calls
 * installApk back here. installApk opens the system installer only for an APK whose package name
 * and signer set match this app. The prompt runnables read the shared static topActivity.
 */
package com.ralrelor.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.sdk.core.SdkConfigurer;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.RequestHelper;
import com.ralrelor.util.AppInfoUtil;
import com.ralrelor.util.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set to this application in onCreate, and null before that; the callbacks use it for toasts
     * and resources.
     */
    Context appContext;
    /**
     * Guards checkVersion so the request is sent at most once per application instance.
     */
    boolean versionChecked = false;

    private static List<Activity> activityStack = new ArrayList<Activity>();
    public static Activity topActivity;

    private void checkVersion() {
        if (!versionChecked) {
            versionChecked = true;
            String versionName = AppInfoUtil.getVersionName(appContext);
            LogUtil.infoObject("-----versionName:" + versionName);
            // The current version name is sent as the request value to the touch URL, and the
            // reply goes to VersionCheckCallback.
            RequestHelper.getWithValue(appContext, new ApiUrls(appContext).touchUrl, versionName, new VersionCheckCallback(this));
        }
    }

    public void downloadApk(String apkUrl) {
        ApkDownloadThread apkDownloadThread = new ApkDownloadThread(this, apkUrl);
        // The network and file work run on the new thread, so this method returns at once.
        apkDownloadThread.start();
    }

    public void installApk(String apkPath) {
        File file = new File(apkPath);
        // Installs only when the file exists and passes the signature check; otherwise nothing
        // happens and no message is shown.
        if (file.exists() && isSignedLikeThisApp(file)) {
            Intent intent = new Intent();
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * Returns true only when the archive can be parsed, names this app's package, and has the same
     * signature set as the installed app. Any exception counts as false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order, so signatures [A,B] match [B,A], but [A] does not
            // match [A,B].
            return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (Exception e) {
            LogUtil.infoObject("apk check failed");
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Fresco.initialize(getBaseContext());
        /**
         * IMKit SDK调用第一步 初始化
         */
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext())) || "io.rong.push".equals(getProcessName(getApplicationContext()))) {
            RongIM.init(this);
        }
        CrashReport.initCrashReport(getApplicationContext());
        CrashReport.setAppVersion(getApplicationContext(), "1.7.160");
        SdkConfigurer.configure((SdkConfigurer.Callback) null);
        AppInitializer.getInstance().init(this);
        // By this point appContext is assigned and the SDKs are set up, so the version request has
        // the context it needs.
        checkVersion();
        // The constructor registers itself as the default uncaught handler and keeps the handler
        // set before it to call afterwards.
        new CrashHandler(getBaseContext());
    }

    /**
     * Finds this process's name by matching its pid among the running app processes, and returns
     * null when no entry matches.
     */
    public static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
