/*
 * Posts a status-bar notification that opens MainActivity when tapped, with the given title and
 * text and a fixed ticker message.
 */
package com.ralrelor.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralrelor.R;
import com.ralrelor.activity.MainActivity;

/**
 * 通知notification的帮助类
 */
public class NotificationHelper {

    public static void showNotification(Context context,String title,String content) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 and flags 0 mean repeated calls reuse a matching PendingIntent instead of
        // making a new one.
        PendingIntent intent = PendingIntent.getActivity(context,
                0, new Intent(context,
                        MainActivity.class), 0);

        String tipText = "您有新短消息，请注意查收！";
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)//设置通知图标
                .setTicker(tipText)//设置状态栏里面的提示文字
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)//设置通知栏点击意图
                .setNumber(1).getNotification();

        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击的时候立即删除
        // The fixed id 1 makes each call replace the previous notification from this method
        // instead of stacking.
        mNotificationManager.notify(1, notification);
    }
}
