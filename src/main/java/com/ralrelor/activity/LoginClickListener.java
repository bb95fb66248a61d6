package com.ralrelor.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.util.ToastUtil;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.accountInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(activity.context, "请输入账号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(activity.context, "请输入密码");
        } else {
            BalanceApi.login(activity.context, new ApiUrls(activity.context).loginUrl, account, password,
                    new LoginResponseCallback(activity, account, password));
        }
    }
}
