/*
 * Static entry point that hands HTTP calls to a cached thread pool: request wraps its arguments in
 * a ParamRequestTask, and the two body variants wrap theirs in a BodyRequestTask. Both task types
 * execute on one lazily created OkHttpClient, so callbacks run on pool threads, not on the
 * caller's thread.
 */
package com.ralrelor.api2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpClient {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");

    static Executor executor = Executors.newCachedThreadPool();
    static OkHttpClient client;

    public static void request(HttpMethod method, String url, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        getExecutor().execute(new ParamRequestTask(url, method, params, headers, callback));
    }

    /**
     * Same as requestWithBodyAndParams with params set to null.
     */
    public static void requestWithBody(HttpMethod method, String url,byte[] body, Map<String, String> headers, ResponseCallback callback) {
        HttpClient.requestWithBodyAndParams(method, url, body, headers, null, callback);
    }

    public static void requestWithBodyAndParams(HttpMethod method, String url, byte[] body, Map<String, String> headers, Map<String, String> params, ResponseCallback callback) {
        getExecutor().execute(new BodyRequestTask(body, url, headers, params, method, callback));
    }

    static OkHttpClient getClient() {
        // Created on first use and reused by every later request from either task type.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * For the OkHttp tasks, onFailure gets the HTTP status with a null exception, or 1000 with the
     * thrown exception.
     */
    public interface ResponseCallback {
        void onSuccess(int responseCode, String response);
        void onFailure(int responseCode, Exception e, String reason);
    }

    public static enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    private static Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
