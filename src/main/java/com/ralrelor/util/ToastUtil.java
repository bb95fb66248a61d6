package com.ralrelor.util;

import android.content.Context;
import android.os.Handler;

/**
 *  封装Toast工具
 */
public class ToastUtil {
    /**
     * 显示 较短时间消息提示框 短暂
     *
     * @param context 上下文
     * @param msg     提示文本
     */
    public static void showShortToast(Context context, String msg) {
        // Posting to the main looper lets this be called from any thread.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new ShortToastTask(context, msg));
    }

    /**
     * 显示 较长时间消息提示框 较长
     *
     * @param context 上下文
     * @param msg     提示文本
     */
    public static void showLongToast(Context context, String msg) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new LongToastTask(context, msg));
    }

    /**
     * 没做特殊要求就用此方法，显示较长时间的
     */
    public static void showToast(Context context, String msg) {
        showLongToast(context, msg);
    }
}
