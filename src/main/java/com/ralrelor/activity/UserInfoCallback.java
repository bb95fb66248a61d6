package com.ralrelor.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONObject;

/**
 * Refreshes the stored user from the profile response and signals receivers with the
 * USERINFO_FRESH_BROADCASE broadcast.
 */
class UserInfoCallback implements HttpClient.ResponseCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(int i, Exception exception, String s) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net) + "(" + i + ")");
        // The broadcast goes out on failure, on a non-200 or empty reply and on code 0, but never
        // for a non-zero code.
        Intent userinfoIntent = new Intent("USERINFO_FRESH_BROADCASE");
        userinfoIntent.putExtra("USERINFO_FRESH_BROADCASE_KEY", true);
        activity.context.sendBroadcast(userinfoIntent);
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("responseString--requestUserinfo : " + responseString);
        if (200 == i && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (0 == code) {
                JSONObject jsonObject = JsonUtil.getObjectFromString(responseString, "info", null);
                if (jsonObject != null) {
                    // Missing numbers default to 0 and missing strings to "".
                    int sellerOrders = JsonUtil.getIntFromObject(jsonObject, "seller_orders", 0);
                    String roomName = JsonUtil.getStringFromObject(jsonObject, "room_name", "");
                    String headImageUrl = JsonUtil.getStringFromObject(jsonObject, "head_image_url", "");
                    String memberCardName = JsonUtil.getStringFromObject(jsonObject, "member_card_name", "");
                    String nickname = JsonUtil.getStringFromObject(jsonObject, "nickname", "");
                    // The profile's "id" overwrites the stored userId.
                    String userId = JsonUtil.getStringFromObject(jsonObject, "id", "");
                    int totalOrders = JsonUtil.getIntFromObject(jsonObject, "total_orders", 0);
                    int buyerOrders = JsonUtil.getIntFromObject(jsonObject, "buyer_orders", 0);
                    String qq = JsonUtil.getStringFromObject(jsonObject, "qq", "");
                    int satisfaction = JsonUtil.getIntFromObject(jsonObject, "satisfaction", 0);
                    int points = JsonUtil.getIntFromObject(jsonObject, "points", 0);
                    String roomExternalId = JsonUtil.getStringFromObject(jsonObject, "room_external_id", "");
                    String lastLoginIP = JsonUtil.getStringFromObject(jsonObject, "last_login_ip", "");
                    String location = JsonUtil.getStringFromObject(jsonObject, "location", "");
                    // Starts from the stored user, so only the fields set below change and all
                    // others keep their stored values.
                    UserInfoModel user = (new UserDao(activity.context)).getUser();
                    user.setHeadImageUrl(headImageUrl);
                    user.setLocation(location);
                    user.setMemberCardName(memberCardName);
                    user.setNickname(nickname);
                    user.setRoomExternalId(roomExternalId);
                    user.setRoomName(roomName);
                    user.setSatisfaction(satisfaction);
                    user.setTotalOrders(totalOrders);
                    user.setUserId(userId);
                    user.setPoints(points);
                    (new UserDao(activity.context)).saveUser(user);
                    // loadTaobaoAccounts is posted only after the updated user has been saved.
                    activity.handler.post(new UserInfoRefreshRunnable(this));

                    Intent userinfoIntent = new Intent("USERINFO_FRESH_BROADCASE");
                    userinfoIntent.putExtra("USERINFO_FRESH_BROADCASE_KEY", true);
                    activity.context.sendBroadcast(userinfoIntent);

                } else {
                    Intent userinfoIntent = new Intent("USERINFO_FRESH_BROADCASE");
                    userinfoIntent.putExtra("USERINFO_FRESH_BROADCASE_KEY", true);
                    activity.context.sendBroadcast(userinfoIntent);
                }
            } else if (code == 1) {
                // Codes 1 and 2 open login and finish this screen; tokens and the IM link are left
                // as they are.
                ToastUtil.showToast(activity.context, msg);
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }else if(code == 2){
                ToastUtil.showToast(activity.context, msg);
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }else{
                // Other non-zero codes show msg and send no broadcast.
                ToastUtil.showToast(activity.context, msg);
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
            Intent userinfoIntent = new Intent("USERINFO_FRESH_BROADCASE");
            userinfoIntent.putExtra("USERINFO_FRESH_BROADCASE_KEY", true);
            activity.context.sendBroadcast(userinfoIntent);
        }
    }
}
