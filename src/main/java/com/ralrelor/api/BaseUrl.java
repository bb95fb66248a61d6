package com.ralrelor.api;

import android.content.Context;

import com.ralrelor.R;
import com.ralrelor.util.PrefsUtil;

/**
 * 服务器地址, 版本检查可以把它换成新的地址
 */
public class BaseUrl {
    private static final String KEY = "sp_base_url";

    public static void setBaseUrl(Context context, String baseUrl) {
        PrefsUtil.putString(context, KEY, baseUrl);
    }

    public static String getBaseUrl(Context context) {
        return PrefsUtil.getString(context, KEY, context.getString(R.string.base_url));
    }
}
