/*
 * On click it checks the three password fields in order and sends the change request only when all
 * are non-empty and the new password matches the confirmation. The first failed check shows one
 * short toast and stops.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;
import android.view.View;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.util.ToastUtil;

class ModifyPasswordClickListener implements View.OnClickListener{
    final ModifyPasswordActivity activity;

    ModifyPasswordClickListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each input is trimmed first, so a field holding only spaces counts as empty.
        String oldPassword = activity.oldPasswordInput.getText().toString().trim();
        String newPassword = activity.newPasswordInput.getText().toString().trim();
        String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showShortToast(activity.context, "请输入当前密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showShortToast(activity.context, "请输入新密码");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showShortToast(activity.context, "请确认新密码");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showShortToast(activity.context, "您两次输入的密码不一致");
        } else {
            //服务器验证
            BalanceApi.changePassword(activity.context, new ApiUrls(activity.context).changePasswordUrl,
                    oldPassword, newPassword, new ModifyPasswordResultCallback(this, newPassword));
        }
    }
}
