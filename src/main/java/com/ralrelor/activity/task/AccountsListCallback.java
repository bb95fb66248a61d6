/*
 * Handles the reply to the account-list request for the account management screen. Only a reply
 * with HTTP 200, a non-empty body, code 0 and an items array gets past the checks; every other
 * outcome, transport failures included, ends in the same no-network toast. In the success path
 * each item becomes an account model in the activity's accounts, the adapter is handed that list,
 * a redraw is posted to callbackHandler, and only then is the local table cleared and saved from
 * the same list.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the account list, appends it to accounts, refreshes the list and rewrites the local table
 * from accounts.
 */
class AccountsListCallback implements HttpClient.ResponseCallback {

    /**
     * Owning screen; its context, accounts, adapter and callbackHandler are each read or changed
     * by this callback.
     */
    final ManageAccountsActivity activity;

    AccountsListCallback(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    /**
     * Transport failures ignore the status and exception, logging only the message before showing
     * the no-network string.
     */
    @Override
    public void onFailure(int i, Exception e, String s) {
        LogUtil.infoObject("getTaobaoAccountsList--fail:" + s);
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int i, String s) {
        LogUtil.infoObject("getTaobaoAccountsList--success:" + s);
        // A status other than 200 or an empty body goes to the last else, which shows the same
        // toast as a transport failure.
        if (i == 200 && !TextUtils.isEmpty(s)) {
            // -1 is passed as the fallback, and it can never pass the code == 0 test below.
            int responseCode = JsonUtil.getIntFromString(s, "code", -1);
            // With a null fallback, a reply without an items array shows the error toast just as a
            // nonzero code does.
            JSONArray itemsArray = JsonUtil.getArrayFromString(s, "items", null);
            if (responseCode == 0 && itemsArray != null) {
                //如果返回成功,同时保存到本地数据库并更新页面显示
                String userId = new UserDao(activity.context).getUser().getUserId();
                // Rows are appended to accounts as they are parsed; nothing here empties accounts
                // first.
                for (int j = 0; j < itemsArray.length(); j++) {
                    // A row that throws while being read is printed and skipped, and the loop goes
                    // on with the next row.
                    try {
                        JSONObject jsonObject = itemsArray.getJSONObject(j);
                        String platform = JsonUtil.getStringFromObject(jsonObject, "platform", "");
                        String updateTime = JsonUtil.getStringFromObject(jsonObject, "update_time", "");
                        String name = JsonUtil.getStringFromObject(jsonObject, "name", "");
                        // Numeric fields are read with -1 as their fallback and text fields with
                        // an empty string.
                        int updateTimestamp = JsonUtil.getIntFromObject(jsonObject, "update_timestamp", -1);
                        String rateLevelLabel = JsonUtil.getStringFromObject(jsonObject, "rate_level_label", "");
                        String verification = JsonUtil.getStringFromObject(jsonObject, "verification", "");
                        int rateLevel = JsonUtil.getIntFromObject(jsonObject, "rate_level", -1);
                        int id = JsonUtil.getIntFromObject(jsonObject, "id", -1);
                        String summary = JsonUtil.getStringFromObject(jsonObject, "summary", "");
                        // Only the row at array index 0 gets the first-account flag. If that row
                        // throws, no added row is flagged; for example, three items with a bad
                        // first item add two rows, both unflagged.
                        TaobaoAccountModel model = new TaobaoAccountModel(platform, updateTime, name, updateTimestamp, rateLevelLabel,
                                verification, rateLevel, id, summary, (j==0), userId);
                        activity.accounts.add(model);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //更新页面数据
                activity.adapter.setAccounts(activity.accounts);
                // The adapter refresh is posted to callbackHandler rather than called here, so it
                // runs when that handler's looper reaches it.
                activity.callbackHandler.post(new AccountsRefreshRunnable(this));

                //保存到本地数据库
                new TaobaoAccountDao(activity.context).clearAccounts();
                // The table is cleared and then written again from accounts, so afterwards it holds
                // the same rows as the list.
                new TaobaoAccountDao(activity.context).saveAccounts(activity.accounts);
            } else {
                ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
    }
}
