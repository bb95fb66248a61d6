package com.ralrelor.activity.task;

import android.text.TextUtils;

import com.ralrelor.R;
import com.ralrelor.api2.HttpClient;
import com.ralrelor.model.TuanModel;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the entries the tuan spinner chooses from into activity.tuans, then shows their
 * names.
 */
class TuanListCallback implements HttpClient.ResponseCallback {
    final ApplyAuthorityActivity activity;

    TuanListCallback(ApplyAuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Exception e, String responseString) {
        ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtil.infoObject("requestTuanList---成功code:" + statusCode);
        LogUtil.infoObject("requestTuanList---成功responseString:" + responseString);
        if (200 == statusCode && !TextUtils.isEmpty(responseString)) {
            int code = JsonUtil.getIntFromString(responseString, "code", -1);
            String msg = JsonUtil.getStringFromString(responseString, "msg", "");
            if (code == 0) {
                // If the "items" array is missing, tuans and the spinner stay as they were and
                // no message is shown.
                JSONArray items = JsonUtil.getArrayFromString(responseString, "items", null);
                if (items != null) {
                    // tuans is cleared only once a list has arrived, so other replies keep the
                    // previous entries.
                    activity.tuans.clear();
                    for (int i = 0; i < items.length(); i++) {
                        // An entry that fails to parse is logged and skipped; the remaining
                        // entries still load.
                        try {
                            JSONObject jsonObject = items.getJSONObject(i);
                            TuanModel model = new TuanModel();
                            model.setOwner(JsonUtil.getStringFromObject(jsonObject, "owner", ""));
                            model.setName(JsonUtil.getStringFromObject(jsonObject, "name", ""));
                            model.setParent(JsonUtil.getStringFromObject(jsonObject, "parent", ""));
                            // Missing text fields default to "" and a missing id defaults to 0.
                            model.setId(JsonUtil.getIntFromObject(jsonObject, "id", 0));
                            activity.tuans.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Names are copied in tuans order. The click listener later finds the id by
                    // matching this name.
                    String[] strs = new String[activity.tuans.size()];
                    for (int i = 0; i < activity.tuans.size(); i++) {
                        strs[i] = activity.tuans.get(i).getName();
                    }
                    // The spinner is updated through a Runnable posted to activity.handler, not
                    // from inside this callback.
                    activity.handler.post(new SetSpinnerAdapterTask(this, strs));
                }

            } else {
                // Any non-zero code, including -1 for a missing "code", shows msg, which is ""
                // when the reply has none.
                ToastUtil.showToast(activity.context, msg);
            }
        } else {
            ToastUtil.showToast(activity.context, activity.context.getResources().getString(R.string.not_net));
        }
    }
}
