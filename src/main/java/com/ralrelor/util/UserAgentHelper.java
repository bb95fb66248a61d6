/*
 * Supplies the WebView user-agent string, checking a static cache, then the value saved through
 * PrefsUtil, and only then asking a new WebView and saving its answer.
 */
package com.ralrelor.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * UserAgent的帮助类
 */
public final class UserAgentHelper {
    /** 缓存的userAgent */
    public static String userAgent ="";

    /**
     * 获取userAgent
     */
    public static String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        //读取SP是否有缓存的userAgent
        if (!TextUtils.isEmpty(PrefsUtil.getString(context, "SP_BASE_REQUSET_USERAGENT", ""))) {
            userAgent = PrefsUtil.getString(context, "SP_BASE_REQUSET_USERAGENT", "");
            return userAgent;
        }
        // A WebView is created only when nothing is cached, and Android expects it on the UI
        // thread.
        WebView wv = new WebView(context);
        wv.layout(0, 0, 0, 0);
        String ua = wv.getSettings().getUserAgentString();
        // An empty answer stores "android", so the fallback is cached and saved like a real value.
        if (TextUtils.isEmpty(ua)) {
            // 取不到时使用默认值
            userAgent = "android";
        } else {
            userAgent = ua;
        }
        PrefsUtil.putString(context, "SP_BASE_REQUSET_USERAGENT", userAgent);
        return userAgent;
    }
}
