/*
 * Keeps the request token and IM token in volatile static fields backed by preferences, and builds
 * the headers every API call sends. Getters return the cached value when it is non-empty and
 * otherwise reload it from preferences. Setters update both the cache and preferences, and the
 * clear methods store the empty string.
 */
package com.ralrelor.api2;

import android.content.Context;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.PrefsUtil;
import com.ralrelor.util.StringUtil;
import com.ralrelor.util.UserAgentHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    private static volatile String token = "";
    private static volatile String imToken = "";

    public static String getRequestToken(Context context) {
        // An empty cache counts as unloaded, so while no token is stored, each call reads
        // preferences again.
        if (!StringUtil.isEmpty(token)) {
            return token;
        }
        token = PrefsUtil.getString(context, "sp_user_request_token", "");
        return token;
    }

    /**
     * Values must be Integer, Boolean or String; any other type fails the String cast, which is
     * not a JSONException and so is thrown to the caller. After a JSONException the method returns
     * "".
     */
    public static String toJsonString(Map<String, Object> map) {
        JSONObject jsonObject;
        String result = "";
        try {
            jsonObject = new JSONObject();
            for (String key : map.keySet()) {
                if (map.get(key) instanceof Integer) {
                    jsonObject.put(key, ((Integer) map.get(key)).intValue());
                } else if (map.get(key) instanceof Boolean) {
                    jsonObject.put(key, ((Boolean) map.get(key)).booleanValue());
                } else {
                    jsonObject.put(key, (String) map.get(key));
                }
            }
            result = jsonObject.toString().trim();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.errorMessage("appdev--jsonResquest", result);
        return result;
    }

    public static void setRequestToken(Context context, String value) {
        token = value;
        PrefsUtil.putString(context, "sp_user_request_token", value);
    }

    public static void clearRequestToken(Context context) {
        setRequestToken(context, "");
    }

    public static void setImToken(Context context, String value) {
        imToken = value;
        PrefsUtil.putString(context, "sp_user_request_imtoken", value);
    }

    public static String getImToken(Context context) {
        if (!StringUtil.isEmpty(imToken)) {
            return imToken;
        }
        // A missing preference yields "default" rather than empty, so the cache fills on the first
        // call.
        imToken = PrefsUtil.getString(context, "sp_user_request_imtoken", "default");
        return imToken;
    }

    public static void clearImToken(Context context) {
        setImToken(context, "");
    }

    public static Map<String, String> buildHeaders(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("Client-Version", "1.7.160");
        // The token may be empty before login or after clearRequestToken; the header is sent
        // either way.
        map.put("Client-Token", getRequestToken(context));
        map.put("User-Agent", UserAgentHelper.getUserAgent(context));
        return map;
    }
}
