package com.ralrelor.activity;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends the parsed accounts to the given list and then replaces the stored accounts with that
 * list.
 */
class TaobaoAccountsCallback implements HttpClient.ResponseCallback {
    final MainActivity activity;
    final List<TaobaoAccountModel> accounts;

    TaobaoAccountsCallback(MainActivity activity, List<TaobaoAccountModel> accounts) {

        this.activity = activity;

        this.accounts = accounts;
    }

    @Override
    public void onFailure(int i, Exception exception, String responseString) {
        LogUtil.infoObject("getTaobaoAccountsList--fail:" + responseString);
        // The status code is appended in parentheses, e.g. "<not_net text>(500)".
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net) + "(" + i + ")");
    }

    @Override
    public void onSuccess(int i, String responseString) {
        LogUtil.infoObject("getTaobaoAccountsList--success:" + responseString);
        // Only a 200 with a non-empty body, code 0 and an items array is accepted; anything else
        // ends in the network-error toast.
        if (200 == i && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            JSONArray items = JsonUtil.getArrayFromString(responseString, "items", null);
            if (0 == code && items != null) {
                LogUtil.infoObject("获取淘宝帐号列表线程:" + Thread.currentThread().getName());
                // Every account is stamped with the id of the currently stored user.
                String userId = (new UserDao(activity.context)).getUser().getUserId();
                for (int j = 0; j < items.length(); j++)
                    try {
                        JSONObject jsonObject = items.getJSONObject(j);
                        String platform = JsonUtil.getStringFromObject(jsonObject, "platform", "");
                        String updateTime = JsonUtil.getStringFromObject(jsonObject, "update_time", "");
                        String name = JsonUtil.getStringFromObject(jsonObject, "name", "");
                        // Missing numeric fields become -1 and missing strings become "".
                        int updateTimestamp = JsonUtil.getIntFromObject(jsonObject, "update_timestamp", -1);
                        String rateLevelLabel = JsonUtil.getStringFromObject(jsonObject, "rate_level_label", "");
                        String verification = JsonUtil.getStringFromObject(jsonObject, "verification", "");
                        int rateLevel = JsonUtil.getIntFromObject(jsonObject, "rate_level", -1);
                        int id = JsonUtil.getIntFromObject(jsonObject, "id", -1);
                        String summary = JsonUtil.getStringFromObject(jsonObject, "summary", "");
                        TaobaoAccountModel account;
                        boolean firstAccount;
                        // Only the first item is flagged firstAccount; if that item fails to
                        // parse, no account carries the flag.
                        if (j == 0)
                            firstAccount = true;
                        else
                            firstAccount = false;
                        account = new TaobaoAccountModel(platform, updateTime, name, updateTimestamp, rateLevelLabel, verification, rateLevel, id, summary, firstAccount, userId);
                        accounts.add(account);
                    } catch (JSONException e) {
                        // A malformed item is logged and skipped, and the rest are still stored.
                        e.printStackTrace();
                    }
                (new TaobaoAccountDao(activity.context)).clearAccounts();
                (new TaobaoAccountDao(activity.context)).saveAccounts(accounts);
                // Returning skips the error toast below.
                return;
            }
        }
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }
}
