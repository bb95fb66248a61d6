package com.ralrelor.activity.task;

import android.view.View;
import android.widget.AdapterView;

import com.ralrelor.util.DialogHelper;

class AccountLongClickListener implements AdapterView.OnItemLongClickListener {

    final ManageAccountsActivity activity;

    AccountLongClickListener(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of accounts, so position p maps to accounts[p-1] and position
        // 0 is ignored.
        if ((position-1) >= 0) {
            DialogHelper.showTwoButtonDialog(activity.context, "提示", "是否删除该小号?", true,
                    "确定", "取消", new DeleteAccountConfirmListener(this, position),
                    new DeleteAccountDismissListener(this));
        }
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
