/*
 * Reads the version-check reply and acts on its JSON code. For 0, an upgrade or offline status
 * posts a dialog to the top activity carrying latest.setup_url. For 1, base_url is stored as the
 * new base URL. Any other code shows msg. Network failures, a non-200 status and an empty body all
 * show the no-network toast.
 */
package com.ralrelor.app;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api.BaseUrl;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONObject;

class VersionCheckCallback implements HttpClient.ResponseCallback {
    final BaseApplication application;

    VersionCheckCallback(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public void onFailure(int httpCode, Exception httpException, String responseBody) {
        LogUtil.infoObject("fail:" + responseBody);
        ToastUtil.showToast(application.appContext, application.appContext.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int httpCode, String responseBody) {
        LogUtil.infoObject("success:" + responseBody);
        if (200 != httpCode || TextUtils.isEmpty(responseBody)) {
            ToastUtil.showToast(application.appContext, application.appContext.getResources().getString(R.string.not_net));
        } else {
            // All three fields are read before branching, with defaults of -1 and empty strings.
            int errorCode = JsonUtil.getIntFromString(responseBody, "code", -1);
            String message = JsonUtil.getStringFromString(responseBody, "msg", "");
            String baseUrl = JsonUtil.getStringFromString(responseBody, "base_url", "");
            if (0 == errorCode) {
                JSONObject version_status = JsonUtil.getObjectFromString(responseBody, "version_status", null);
                String status = JsonUtil.getStringFromObject(version_status, "status", "");
                // The status is compared ignoring case, so UPGRADE and upgrade both match. Any
                // other status, including an empty one, shows nothing.
                if (status.equalsIgnoreCase("upgrade")) {
                    JSONObject latestObj = JsonUtil.getObjectFromObject(version_status, "latest", null);
                    String apkUrl = JsonUtil.getStringFromObject(latestObj, "setup_url", "");
                    // A dialog needs an activity window, so the prompt is handed to
                    // TopActivityTracker instead of running from the application here.
                    TopActivityTracker.runOnTopActivity(new UpgradePromptRunnable(this, apkUrl));
                } else if (status.equalsIgnoreCase("offline")) {
                    JSONObject latestObj = JsonUtil.getObjectFromObject(version_status, "latest", null);
                    String apkUrl = JsonUtil.getStringFromObject(latestObj, "setup_url", "");
                    TopActivityTracker.runOnTopActivity(new OfflinePromptRunnable(this, apkUrl));
                }
            } else if (1 == errorCode) {
                // Code 1 carries a replacement base_url, and no version prompt is shown for this
                // reply.
                BaseUrl.setBaseUrl(application.appContext, baseUrl);
            } else {
                ToastUtil.showToast(application.appContext, message);
            }
        }
    }
}
