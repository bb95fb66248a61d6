package com.ralrelor.activity;

import android.content.DialogInterface;

import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;

/**
 * Result of sending the cancel: an error asks the user to grab again, and success does nothing.
 */
class SendCancelCallback extends RongIMClient.ResultCallback {
    final DialogInterface dialog;
    final CancelTaskClickListener parent;

    SendCancelCallback(CancelTaskClickListener cancelTaskClickListener, DialogInterface d) {

        parent = cancelTaskClickListener;

        dialog = d;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtil.showToast(parent.parent.parent.activity.context, "发送请求失败，请重新抢单");
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
