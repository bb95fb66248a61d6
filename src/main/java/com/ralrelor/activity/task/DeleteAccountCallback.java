/*
 * Keeps the account chosen for deletion and acts on the server's answer. On code 0 it deletes the
 * local row, then updates accounts and the list only if that delete reports success, showing a
 * toast either way. Code 1 shows the server message. Other codes, non-200 statuses and empty
 * bodies show the no-network text.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

/**
 * Applies a delete confirmed by the server to the local table, to accounts and to the list.
 */
class DeleteAccountCallback implements HttpClient.ResponseCallback {

    final DeleteAccountConfirmListener listener;
    /**
     * Captured once in the constructor, so later shifts in accounts do not change which model is
     * removed.
     */
    final TaobaoAccountModel account;

    DeleteAccountCallback(DeleteAccountConfirmListener listener) {
        this.listener = listener;
        // The constructor runs when the delete is confirmed, so position-1 is read against
        // accounts as they stand then; for example, a long press on position 3 captures
        // accounts[2].
        this.account = listener.listener.activity.accounts.get(listener.position-1);
    }

    @Override
    public void onFailure(int i, Exception e, String s) {
        ToastUtil.showToast(listener.listener.activity.context, listener.listener.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String s) {
        LogUtil.infoObject("requestDeleteTaobaoAccount--success:" + s);
        if (i == 200 && !TextUtils.isEmpty(s)) {
            int responseCode = JsonUtil.getIntFromString(s, "code", -1);
            String msg = JsonUtil.getStringFromString(s, "msg", "");
            // The local row is deleted first; accounts and the list change only if that delete
            // succeeds.
            if (responseCode == 0) {
                //把该账号从列表中移除,并从数据库删除
                if (new TaobaoAccountDao(listener.listener.activity.context).deleteAccount(account)) {
                    // Removes the account taken when the delete was confirmed, wherever it now is.
                    listener.listener.activity.accounts.remove(account);
                    listener.listener.activity.adapter.setAccounts(listener.listener.activity.accounts);
                    // The notify is posted to callbackHandler after setAccounts, so it runs on
                    // that handler's thread with the updated list.
                    listener.listener.activity.callbackHandler.post(new DeleteAccountRefreshRunnable(this));
                    ToastUtil.showToast(listener.listener.activity.context, "删除成功");
                } else {
                    ToastUtil.showToast(listener.listener.activity.context, "删除失败");
                }
            } else if (responseCode == 1) {
                ToastUtil.showToast(listener.listener.activity.context, msg);
            } else {
                ToastUtil.showToast(listener.listener.activity.context, listener.listener.activity.context.getResources().getString(R.string.not_net));
            }
        } else {
            ToastUtil.showToast(listener.listener.activity.context, listener.listener.activity.context.getResources().getString(R.string.not_net));
        }
    }
}
