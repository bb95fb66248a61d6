package com.ralrelor.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ralrelor.R;
import com.ralrelor.activity.LoginActivity;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.Md5Util;
import com.ralrelor.util.PhoneValidator;
import com.ralrelor.util.ToastUtil;

/**
 * Handles the server reply to the request sent by ModifyPasswordClickListener. A failed request
 * and an unreadable reply both show the same not_net message.
 */
class ModifyPasswordResultCallback implements HttpClient.ResponseCallback {
    final String newPassword;
    final ModifyPasswordClickListener host;

    ModifyPasswordResultCallback(ModifyPasswordClickListener host, String newPassword) {
        this.host = host;
        this.newPassword = newPassword;
    }

    @Override
    public void onFailure(int statusCode, Exception e,String errorResponse) {
        ToastUtil.showToast(host.activity.context, host.activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        Log.e("fjt:", "code:" + statusCode);

        // Only an HTTP 200 with a non-empty body is parsed. Any other reply is reported as a
        // network problem.
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            // On code 0 the new client_token is stored, then the saved user record is overwritten.
            if (code == 0) {
                String client_token = JsonUtil.getStringFromString(responseString, "client_token", "");
                ToastUtil.showToast(host.activity.context, msg);
                SessionManager.setRequestToken(host.activity.context, client_token);

                // The stored password is the MD5 of the new password.
                String MD5Password = Md5Util.md5(newPassword);
                String account = new UserDao(host.activity.context).getUser().getAccount();
                int hasPhone = 0;
                // hasPhone becomes 1 only when the stored account passes PhoneValidator. Otherwise
                // it stays 0.
                if (PhoneValidator.isValid(account)) {//是否绑定了手机号
                    hasPhone = 1;
                }
                // The new record keeps only the account, the MD5 password and hasPhone. Every
                // other field is written as empty or 0.
                new UserDao(host.activity.context).saveUser(new UserInfoModel("", account, "", "", "", "", "", "", 0, 0, MD5Password, hasPhone, 0));
                host.activity.finish();
            } else if (code == 1) {
                ToastUtil.showToast(host.activity.context, msg);
                host.activity.startActivity(new Intent(host.activity, LoginActivity.class));
                host.activity.finish();
            } else if (code == 2) {
                ToastUtil.showToast(host.activity.context, msg);
            } else if (code == 3) {
                ToastUtil.showToast(host.activity.context, msg);
            } else {
                ToastUtil.showToast(host.activity.context, host.activity.context.getResources().getString(R.string.not_net));
            }

        } else {
            ToastUtil.showToast(host.activity.context, host.activity.context.getResources().getString(R.string.not_net));
        }
    }
}
