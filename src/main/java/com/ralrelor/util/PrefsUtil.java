/*
 * Stores and reads strings in one private SharedPreferences file, opened on first use and cached
 * in a static field for later calls.
 */
package com.ralrelor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  保持Shared的工具类
 */
public class PrefsUtil {
    private static String TAG = PrefsUtil.class.getSimpleName();
    /** SharedPreferences 唯一值*/
    private static SharedPreferences prefs;

    /**
     * String类型 key-value的形式存储
     */
    public static void putString(Context context, String key, String value) {
        // Only the first context opens the file; later contexts are not used once the instance is
        // cached.
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_banlance",
                    Context.MODE_PRIVATE);
        }
        // commit writes synchronously; its success flag is discarded.
        prefs.edit().putString(key,value).commit();
    }


    /**
     * String获得key对应的值
     */
    public static String getString(Context context, String key, String defaultValue) {
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_banlance",
                    Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultValue);
    }

}
