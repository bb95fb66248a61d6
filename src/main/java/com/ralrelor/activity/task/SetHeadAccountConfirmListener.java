/*
 * Confirm button of the head-account dialog. It makes the tapped account the only one flagged
 * first, clears and rewrites the local table from accounts, and hands accounts to the adapter. It
 * then posts a redraw and closes the dialog.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.ToastUtil;

class SetHeadAccountConfirmListener implements DialogInterface.OnClickListener {
    final AccountItemClickListener listener;

    /**
     * Tapped list position; the index into accounts is this value minus one.
     */
    final int position;

    SetHeadAccountConfirmListener(AccountItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //更新信息到列表中,并更新界面
        for (TaobaoAccountModel model:listener.activity.accounts) {
            // Clearing every flag first leaves exactly one head account after the next line; for
            // example, tapping position 2 leaves only accounts[1] flagged.
            model.setFirstAccount(false);
        }
        listener.activity.accounts.get(position-1).setFirstAccount(true);

        //保存到数据库
        new TaobaoAccountDao(listener.activity.context).clearAccounts();
        // The whole table is rewritten after the clear above, so the stored flags match accounts.
        // This change is saved only locally.
        new TaobaoAccountDao(listener.activity.context).saveAccounts(listener.activity.accounts);
        listener.activity.adapter.setAccounts(listener.activity.accounts);
        listener.activity.callbackHandler.post(new SetHeadAccountRefreshRunnable(this));
        dialog.dismiss();
        ToastUtil.showToast(listener.activity.context, "设置成功");
    }
}
