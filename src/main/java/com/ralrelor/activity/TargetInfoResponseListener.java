package com.ralrelor.activity;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONObject;

/**
 * Member info of the chat target: stored as the activity's targetInfo, then the handler shows its
 * nickname as the title.
 */
class TargetInfoResponseListener implements HttpClient.ResponseCallback {
    final RongYunConversationActivity activity;

    TargetInfoResponseListener(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, Exception e, String s) {
        ToastUtil.showToast(activity.mContext, activity.mContext.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("roomMemberInfo--success:" + responseString);
        if (i == 200 && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            JSONObject info = JsonUtil.getObjectFromString(responseString, "info", null);
            if (code == 0 && info != null) {
                String id = JsonUtil.getStringFromObject(info, "id", "");
                String account = JsonUtil.getStringFromObject(info, "account", "");
                String nickname = JsonUtil.getStringFromObject(info, "nickname", "");
                String headImageUrl = JsonUtil.getStringFromObject(info, "head_image_url", "");
                String roomExternalId = JsonUtil.getStringFromObject(info, "room_external_id", "");
                String location = JsonUtil.getStringFromObject(info, "location", "");
                String roomName = JsonUtil.getStringFromObject(info, "room_name", "");
                String memberCardName = JsonUtil.getStringFromObject(info, "member_card_name", "");
                int totalOrders = JsonUtil.getIntFromObject(info, "total_orders", 0);
                int satisfaction = JsonUtil.getIntFromObject(info, "satisfaction", 0);
                int points = JsonUtil.getIntFromObject(info, "points", 0);
                // No password or account type for another user.
                activity.targetInfo = new UserInfoModel(id, account, nickname, headImageUrl, roomExternalId, location,
                        roomName, memberCardName, totalOrders, satisfaction, "", 0, points);
                activity.handler.sendEmptyMessage(0);
            } else {
                ToastUtil.showToast(activity.mContext, msg);
            }
        } else {
            ToastUtil.showToast(activity.mContext, activity.mContext.getResources().getString(R.string.not_net));
        }
    }
}
