package com.ralrelor.activity;

import android.net.Uri;
import android.util.Log;

import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final MainActivity activity;

    RongConnectCallback(MainActivity activity) {

        this.activity = activity;
    }

    public void onConnected(String userId) {
        LogUtil.infoObject("融云id:" + userId);
        UserInfoModel userInfo = (new UserDao(activity.context)).getUser();
        // Without a stored user the IM identity is left unset, but the connection stays up.
        if (userInfo != null && RongIM.getInstance() != null) {
            // The empty-string prefix turns the user id into a string.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo("" + userInfo.getUserId(), userInfo.getNickname(), Uri.parse(userInfo.getHeadImageUrl())));
            // Attaches the current user's info to outgoing messages.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
        Log.e("LoginActivity", "--onSuccess" + userId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // 连接失败时最多重试两次
        if (++activity.connectRetries < 3) {
            activity.connectRongIM();
        }
        ToastUtil.showToast(activity.context, "连接融云服务器失败,连接重试中(" + activity.connectRetries + ")" + errorCode.getValue());
        Log.e("LoginActivity", "--onError" + errorCode);
    }

    @Override
    public void onSuccess(Object s) {
        // The result is cast to String as the connected user id.
        onConnected((String) s);
    }

    @Override
    public void onTokenIncorrect() {
        ToastUtil.showToast(activity.context, "获取的Token过期，重新登录试试？");
        Log.e("LoginActivity", "--onTokenIncorrect");
    }
}
