package com.ralrelor.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 *  应用信息工具
 */
public class AppInfoUtil {
    /**
     *  获取当前版本名
     * @param context 上下文
     * @return 清单中的versionName，取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.infoObject("versionName not found");
            return "";
        }
    }
}
