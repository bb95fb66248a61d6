package com.ralrelor.api2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Every call sends session headers built at call time, like OrderApi. POST params go as a form
 * body, GET params in the query.
 */
public class BalanceApi {
    public static void get(Context context, String url, HttpClient.ResponseCallback callback) {
        HttpClient.request(HttpClient.HttpMethod.GET, url, null, SessionManager.buildHeaders(context), callback);
    }

    public static void getById(Context context, String url, String id, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * Sends the id as a form body, for calls that change something on the server.
     */
    public static void queryById(Context context, String url, String id, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void changePassword(Context context, String url, String oldPassword, String newPassword, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void login(Context context, String url, String account, String password, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void report(Context context, String url, String id, String reason, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("reason", reason);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void bindAccount(Context context, String url, String accountName, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tbaccount_name", accountName);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }
}
