/*
 * Handles a tap on the logout view by opening a two-button confirmation dialog, with the confirm
 * button wired to LogoutConfirmListener and the cancel button to LogoutCancelListener, both
 * reaching the fragment through this listener.
 */
package com.ralrelor.task;

import android.view.View;

import com.ralrelor.util.DialogHelper;

class LogoutClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    LogoutClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showTwoButtonDialog(this.fragment.getContext(), "提示", "确定退出该用户？", false, "确定", "取消", new LogoutConfirmListener(this), new LogoutCancelListener(this));
    }
}
