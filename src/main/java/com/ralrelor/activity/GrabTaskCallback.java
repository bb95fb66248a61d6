package com.ralrelor.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.model.HomeTask;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imkit.RongIM;

/**
 * Handles the reply to grabbing a task; the task is kept so a later cancel can name its id.
 */
class GrabTaskCallback implements HttpClient.ResponseCallback {
    final MainActivity activity;
    final HomeTask task;

    GrabTaskCallback(MainActivity activity, HomeTask task) {

        this.activity = activity;

        this.task = task;
    }

    @Override
    public void onFailure(int i, Exception exception, String responseString) {
        LogUtil.infoObject("grabTask--fail:" + responseString);
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("grabTask--success:" + responseString);
        if (200 == i && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                String sellerId = JsonUtil.getStringFromString(responseString, "seller_id", "");
                // Posted to the activity's handler; sellerId becomes the recipient of any cancel
                // sent from the dialog.
                activity.handler.post(new WaitingDialogRunnable(this, sellerId));
                ToastUtil.showToast(activity.context, "等待商家接单，请稍后");
            } else if(code == 1){
                // Code 1 ends the session: both tokens are cleared, the IM link is dropped and the
                // user is sent to login.
                ToastUtil.showToast(activity.context, msg);
                SessionManager.clearImToken(activity.context);
                SessionManager.clearRequestToken(activity.context);
                RongIM.getInstance().disconnect();
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }

            else if(code == 2){
                // Codes 2 to 10 only show the server's msg; any other code shows the generic
                // network error.
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 3){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 4){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 5){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 6){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 7){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 8){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 9){
                ToastUtil.showToast(activity.context, msg);
            }
            else if(code == 10){
                ToastUtil.showToast(activity.context, msg);
            }
            else{
                ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
            }
        } else {
            // A status other than 200, or an empty body.
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
    }
}
