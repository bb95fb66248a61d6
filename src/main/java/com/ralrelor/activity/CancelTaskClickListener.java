package com.ralrelor.activity;

import android.content.DialogInterface;

import com.ralrelor.util.ToastUtil;

import io.rong.message.CommandMessage;

import org.json.JSONObject;

class CancelTaskClickListener implements android.content.DialogInterface.OnClickListener {
    final WaitingDialogRunnable parent;

    CancelTaskClickListener(WaitingDialogRunnable waitingDialogRunnable) {

        parent = waitingDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject messageJson = new JSONObject();
            // The cancel is a "BuyerCancelRequest" command carrying the task id and a fixed
            // reason.
            messageJson.put("task_id", parent.parent.task.getTaskId());
            messageJson.put("reject_reason", "买家取消了任务请求.");
            CommandMessage sendText = CommandMessage.obtain("BuyerCancelRequest", messageJson.toString());
            // Sent to the seller returned when the task was grabbed.
            parent.parent.activity.sendSystemMessage(parent.sellerId, sendText, "Content", "test", new CancelRequestCallback(this), new SendCancelCallback(this,dialog));
        } catch (Exception e) {
            // A failure while building or sending only shows a toast; there is no retry.
            e.printStackTrace();
            ToastUtil.showToast(parent.parent.activity.context, "发送消息失败");
        }
        // Dismissed whether or not sending started, so the dialog closes before any send result
        // arrives.
        dialog.dismiss();
    }
}
