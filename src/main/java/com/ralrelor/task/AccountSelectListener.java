package com.ralrelor.task;

import android.content.Intent;
import android.text.TextUtils;

import com.ralrelor.activity.LoginTaobaoActivity;
import com.ralrelor.activity.MainActivity;
import com.ralrelor.database.TaobaoCookiesDao;
import com.ralrelor.model.CookieSession;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.DialogHelper;

import java.util.List;

//  已绑定的淘宝账号列表，点击响应
class AccountSelectListener implements DialogHelper.SingleChoiceCallback {
    final TaskClickListener parent;
    final String[] accountNames;
    final List<TaobaoAccountModel> accounts;

    AccountSelectListener(TaskClickListener parent, String[] accountNames, List<TaobaoAccountModel> accounts) {
        this.parent = parent;
        this.accountNames = accountNames;
        this.accounts = accounts;
    }

    @Override
    public void onSingleSelected(String selectedString, int position) {
        CookieSession cookieSession = new TaobaoCookiesDao(parent.adapter.fragment.context).getCookies(accountNames[position]);
        if (cookieSession != null) {
            if (!TextUtils.isEmpty(cookieSession.getCookies())) {
                int localTimeSeconds = (int) (System.currentTimeMillis() / 1000L);
                if (localTimeSeconds - cookieSession.getTimestamp() > 60 * 30) {
                    Intent intent = new Intent(parent.adapter.fragment.context, LoginTaobaoActivity.class);
                    intent.putExtra("HOME_TAOBAO_ACCONUT_DATA", accounts.get(position));
                    intent.putExtra("HOME_TASK_DATA", parent.adapter.tasks.get(parent.position));
                    parent.adapter.fragment.startActivityForResult(intent, 200);
                } else {
                    MainActivity activity = (MainActivity) parent.adapter.fragment.getActivity();
                    activity.submitTask(accounts.get(position), parent.adapter.tasks.get(parent.position));
                }
            } else {
                Intent intent = new Intent(parent.adapter.fragment.context, LoginTaobaoActivity.class);
                intent.putExtra("HOME_TAOBAO_ACCONUT_DATA", accounts.get(position));
                intent.putExtra("HOME_TASK_DATA", parent.adapter.tasks.get(parent.position));
                parent.adapter.fragment.startActivityForResult(intent, 200);
            }
        } else {
            Intent intent = new Intent(parent.adapter.fragment.context, LoginTaobaoActivity.class);
            intent.putExtra("HOME_TAOBAO_ACCONUT_DATA", accounts.get(position));
            intent.putExtra("HOME_TASK_DATA", parent.adapter.tasks.get(parent.position));
            parent.adapter.fragment.startActivityForResult(intent, 200);
        }

    }
}
