/*
 * Builds and runs one OkHttp request from a string map, placing the map in the query string for
 * GET and in a form body for PUT, POST and DELETE. HttpClient.request creates and submits it. run
 * executes synchronously on the shared client and reports through the callback on the pool thread:
 * status 200 is success, and any other status or an exception is failure.
 */
package com.ralrelor.api2;

import android.util.Log;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Map;

final class ParamRequestTask implements Runnable {
    final String url;
    final HttpClient.HttpMethod method;
    final Map<String, String> params;
    final Map<String, String> headers;
    final HttpClient.ResponseCallback callback;

    ParamRequestTask(String url, HttpClient.HttpMethod httpMethod, Map<String, String> params, Map<String, String> headers, HttpClient.ResponseCallback responseCallback) {
        this.url = url;
        this.method = httpMethod;
        this.params = params;
        this.headers = headers;
        this.callback = responseCallback;
    }

    @Override
    public void run() {
        String tempUrl = url;
        FormBody formBody = null;
        // GET sends the parameters in the query string, other methods as a form body
        if (method == HttpClient.HttpMethod.GET) {
            if (params != null) {
                StringBuffer sb = new StringBuffer();
                for (String key : params.keySet()) {
                    sb.append(key + "=" + params.get(key));
                    sb.append("&");
                }
                tempUrl = tempUrl + "?" + sb.toString();
            }
        } else {
            if (params != null) {
                FormBody.Builder builder = new FormBody.Builder();
                for (String key : params.keySet()) {
                    builder.add(key, params.get(key));
                }
                formBody = builder.build();
            } else {
                // Methods other than GET always get a form body, empty when params is null, so
                // POST and PUT always have the body OkHttp requires.
                formBody = new FormBody.Builder().build();
            }
        }
        Request.Builder builder = new Request.Builder()
                .url(tempUrl);
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }
        if (method == HttpClient.HttpMethod.PUT) {
            builder.put(formBody);
        }
        if (method == HttpClient.HttpMethod.POST) {
            builder.post(formBody);
        }
        if (method == HttpClient.HttpMethod.GET) {
            builder.get();
        }
        if (method == HttpClient.HttpMethod.DELETE) {
            builder.delete(formBody);
        }
        try {
            Response mHttpResponse = HttpClient.getClient().newCall(builder.build()).execute();
            // Only 200 is success; other statuses reach onFailure with their code and no
            // exception.
            if (mHttpResponse.code() == 200) {
                callback.onSuccess(mHttpResponse.code(), mHttpResponse.body().string());
                return;
            }
            mHttpResponse.close();
            callback.onFailure(mHttpResponse.code(), null, "网络请求失败");
        } catch (Exception e) {
            Log.e("mHttpResponse", e.toString());
            e.printStackTrace();
            // 1000 is reported instead of a status when execution or reading the body throws.
            callback.onFailure(1000, e, "网络请求失败");
        }
    }
}
