/*
 * Wraps TextUtils.isEmpty, which is true for null or zero-length text.
 */
package com.ralrelor.util;

import android.text.TextUtils;

/**
 *  String工具类
 */
public final class StringUtil {
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }
}
