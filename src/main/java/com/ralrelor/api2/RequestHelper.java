/*
 * Sends a GET with the single query parameter v set to the given value and the session headers
 * from SessionManager; the callback runs on a pool thread.
 */
package com.ralrelor.api2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestHelper {
    public static void getWithValue(Context context, String url, String value, final HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("v", value);
        Map<String, String> headers = SessionManager.buildHeaders(context);

        HttpClient.request(HttpClient.HttpMethod.GET, url, params, headers, callback);
    }
}
