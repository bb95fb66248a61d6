/*
 * Sends the task's seller a refund reminder as an IM command notification. The static isBusy flag
 * acts as a five-second throttle shared by every summary screen.
 */
package com.ralrelor.activity.task;

import android.view.View;
import android.widget.Toast;

import com.ralrelor.R;
import com.ralrelor.util.ToastUtil;

import io.rong.message.CommandNotificationMessage;

import java.util.Timer;

import org.json.JSONObject;

class RemindClickListener implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    RemindClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.isNetworkConnected(activity)) {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        } else {
            // isBusy is set before the send and cleared by a timer task 5000 ms later. Any tap
            // within those five seconds only shows the wait toast, whether or not the first send
            // worked.
            if (!HomeTaskSummaryActivity.isBusy) {
                HomeTaskSummaryActivity.isBusy = true;
                new Timer().schedule(new ReminderResetTask(this), 5000L);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TargetId", activity.task.getSellerId());
                    jsonObject.put("content", "我完成任务了，请返款！！");
                    CommandNotificationMessage commandMessage = CommandNotificationMessage.obtain("Notice", jsonObject.toString());
                    activity.sendPrivateMessage(activity.task.getSellerId(), commandMessage, "Content", "test", new ReminderSendCallback(this), new ReminderResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity.context, "发送消息失败");
                }
            } else {
                Toast.makeText(activity.context, "提醒请稍停一下", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
