package com.ralrelor.activity;

import android.content.DialogInterface;

import com.ralrelor.util.ToastUtil;

import io.rong.message.CommandMessage;

import org.json.JSONObject;

/**
 * 取消: tells the seller the remote pay request was refused.
 */
class RejectRemotePayClickListener implements DialogInterface.OnClickListener {
    final ShowAuthDialogRunnable parent;

    RejectRemotePayClickListener(ShowAuthDialogRunnable showAuthDialogRunnable) {

        parent = showAuthDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = parent.parent.activity;
        try {
            JSONObject messageJson = new JSONObject();
            messageJson.put("tbaccount_name", parent.accountName);
            messageJson.put("reject_reason", "买家拒绝了授权.");
            CommandMessage sendText = CommandMessage.obtain("RemotePayReject", messageJson.toString());
            activity.sendSystemMessage(parent.sellerId, sendText, "Content", "test", new RemotePayAnswerCallback(parent), new RejectResultCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(activity.context, "发送消息失败");
        }
        dialog.dismiss();
    }
}
