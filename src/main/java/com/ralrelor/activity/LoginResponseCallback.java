package com.ralrelor.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.database.RoomDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.RoomInfo;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.Md5Util;
import com.ralrelor.util.PhoneValidator;
import com.ralrelor.util.ToastUtil;

import org.json.JSONObject;

/**
 * On code 0 stores both tokens, the user and the room, then opens MainActivity; any other code
 * shows the server's msg.
 */
class LoginResponseCallback implements HttpClient.ResponseCallback {
    final LoginActivity activity;
    final String account;
    final String password;

    LoginResponseCallback(LoginActivity activity, String account, String password) {

        this.activity = activity;

        this.account = account;

        this.password = password;
    }

    @Override
    public void onFailure(int i, Exception exception, String responseString) {
        LogUtil.infoObject("login--fail:" + responseString);
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("login--success:" + responseString);
        if (200 == i && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                SessionManager.setRequestToken(activity.context, JsonUtil.getStringFromString(responseString, "client_token", ""));
                SessionManager.setImToken(activity.context, JsonUtil.getStringFromString(responseString, "im_token", ""));

                JSONObject info = JsonUtil.getObjectFromString(responseString, "info", null);
                int accountType = 0;
                if (PhoneValidator.isValid(account)) {
                    accountType = 1;
                }
                new UserDao(activity.context).saveUser(new UserInfoModel(
                        JsonUtil.getStringFromObject(info, "id", ""),
                        JsonUtil.getStringFromObject(info, "account", ""),
                        JsonUtil.getStringFromObject(info, "nickname", ""),
                        JsonUtil.getStringFromObject(info, "head_image_url", ""),
                        JsonUtil.getStringFromObject(info, "room_external_id", ""),
                        JsonUtil.getStringFromObject(info, "location", ""),
                        JsonUtil.getStringFromObject(info, "room_name", ""),
                        JsonUtil.getStringFromObject(info, "member_card_name", ""),
                        JsonUtil.getIntFromObject(info, "total_orders", 0),
                        JsonUtil.getIntFromObject(info, "satisfaction", 0),
                        Md5Util.md5(password),
                        accountType,
                        JsonUtil.getIntFromObject(info, "points", 0)));

                JSONObject room = JsonUtil.getObjectFromString(responseString, "room", null);
                new RoomDao(activity.context).updateRoom(new RoomInfo(
                        JsonUtil.getStringFromObject(room, "card_name", ""),
                        JsonUtil.getStringFromObject(room, "tuan_name", ""),
                        JsonUtil.getStringFromObject(room, "tuan_owner", ""),
                        JsonUtil.getBoolean(room, "locked", false),
                        JsonUtil.getIntFromObject(room, "permissions", 0)));

                activity.startActivity(new Intent(activity.context, MainActivity.class));
                activity.finish();
            } else {
                ToastUtil.showToast(activity.context, msg);
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
    }
}
