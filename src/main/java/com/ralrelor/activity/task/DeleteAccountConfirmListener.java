/*
 * Confirm button of the delete dialog. It closes the dialog and sends the delete request for the
 * long-pressed account through BalanceApi.queryById with the delete URL, leaving the reply to
 * DeleteAccountCallback.
 */
package com.ralrelor.activity.task;

import android.content.DialogInterface;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;

class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {

    final AccountLongClickListener listener;
    /**
     * List position, one more than the index into accounts.
     */
    final int position;

    DeleteAccountConfirmListener(AccountLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Sends the server id of accounts[position-1]; the local entry is only removed once the
        // server confirms.
        BalanceApi.queryById(listener.activity.context, new ApiUrls(listener.activity.context).deleteTbaccountUrl,
                listener.activity.accounts.get(position-1).getId() +"", new DeleteAccountCallback(this));
    }
}
