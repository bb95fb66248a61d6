package com.ralrelor.activity;

import android.content.DialogInterface;

import com.ralrelor.util.ToastUtil;

import io.rong.message.CommandMessage;

import org.json.JSONObject;

/**
 * 授权: answers the seller's remote pay request with the account and duration it named.
 */
class AuthorizeRemotePayClickListener implements DialogInterface.OnClickListener {
    final ShowAuthDialogRunnable parent;

    AuthorizeRemotePayClickListener(ShowAuthDialogRunnable showAuthDialogRunnable) {

        parent = showAuthDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = parent.parent.activity;
        try {
            JSONObject messageJson = new JSONObject();
            messageJson.put("tbaccount_name", parent.accountName);
            messageJson.put("expires_in", parent.expiresIn);
            CommandMessage sendText = CommandMessage.obtain("RemotePayAuthorize", messageJson.toString());
            activity.sendSystemMessage(parent.sellerId, sendText, "Content", "test", new RemotePayAnswerCallback(parent), new AuthorizeCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(activity.context, "发送消息失败");
        }
        dialog.dismiss();
    }
}
