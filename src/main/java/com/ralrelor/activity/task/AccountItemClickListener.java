package com.ralrelor.activity.task;

import android.view.View;
import android.widget.AdapterView;

import com.ralrelor.util.DialogHelper;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final ManageAccountsActivity activity;

    AccountItemClickListener(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //如果是第一个账号,则不响应该点击事件
        if ((i-1) >= 0) {
            // A tap on position 0 or on the current head account does nothing; position i maps to
            // accounts[i-1].
            if (!activity.accounts.get(i-1).isFirstAccount()) {
                //弹出确定对话框
                DialogHelper.showTwoButtonDialog(activity.context, "提示",
                        "是否选择该小号为头账号?", true, "确定", "取消", new SetHeadAccountConfirmListener(this, i),
                        new SetHeadAccountDismissListener(this));
            }
        }
    }
}
