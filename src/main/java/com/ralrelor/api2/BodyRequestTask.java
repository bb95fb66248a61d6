/*
 * Builds and runs one OkHttp request whose payload is a raw byte array typed as JSON, and reports
 * the outcome through the callback on the pool thread that runs it.
 * HttpClient.requestWithBodyAndParams creates the task and submits it. run assembles the request
 * from the stored fields, executes it synchronously on the shared client and maps status 200 to
 * onSuccess and every other outcome to onFailure.
 */
package com.ralrelor.api2;

import android.util.Log;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.Map;

final class BodyRequestTask implements Runnable {
    final byte[] body;
    final String url;
    final Map<String, String> headers;
    final Map<String, String> params;
    final HttpClient.HttpMethod method;
    final HttpClient.ResponseCallback callback;

    BodyRequestTask(byte[] body, String url, Map<String, String> headers, Map<String, String> params, HttpClient.HttpMethod method, HttpClient.ResponseCallback callback) {
        this.body = body;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null body stays null; OkHttp accepts that for DELETE but rejects it for POST and PUT
        // when the builder is called, which throws before the try block, so no callback runs.
        RequestBody body = null;
        if (this.body != null) {
            body = RequestBody.create(HttpClient.JSON_MEDIA_TYPE, this.body);
        }
        Request.Builder builder = new Request.Builder().url(this.url);
        if (this.headers != null) {
            for (String key : this.headers.keySet()) {
                builder.addHeader(key, this.headers.get(key));
            }
        }
        // Entries of params are sent as further request headers, not in the URL or the body.
        if (this.params != null) {
            for (String key : this.params.keySet()) {
                builder.addHeader(key, this.params.get(key));
            }
        }
        if (this.method == HttpClient.HttpMethod.PUT) {
            builder.put(body);
        }
        if (this.method == HttpClient.HttpMethod.POST) {
            builder.post(body);
        }
        if (this.method == HttpClient.HttpMethod.GET) {
            builder.get();
        }
        if (this.method == HttpClient.HttpMethod.DELETE) {
            builder.delete(body);
        }

        try {
            Response mHttpResponse = HttpClient.getClient().newCall(builder.build()).execute();
            // Only status 200 counts as success, so 201 or 204 go to onFailure with their code; on
            // success the body is read fully into a string.
            if (mHttpResponse.code() == 200) {
                this.callback.onSuccess(mHttpResponse.code(), mHttpResponse.body().string());
                return;
            }
            mHttpResponse.close();
            this.callback.onFailure(mHttpResponse.code(), null, "网络请求失败");
        } catch (Exception e) {
            Log.e("mHttpResponse", e.toString());
            e.printStackTrace();
            // Code 1000 is reported instead of an HTTP status when building, executing or reading
            // the call throws.
            this.callback.onFailure(1000, e, "网络请求失败");
        }
    }
}
