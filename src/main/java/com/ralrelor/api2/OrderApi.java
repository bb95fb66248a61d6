/*
 * Thin wrappers that turn order, room, chat and task arguments into a parameter map and send it
 * through HttpClient.request with the session headers from SessionManager. The caller supplies the
 * full URL each time. GET calls carry the map in the query string and POST calls carry it as a
 * form body, as ParamRequestTask decides. Results arrive on a pool thread through the given
 * callback.
 */
package com.ralrelor.api2;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderApi {
    /**
     * No parameters; behaves the same as getSimple, fetchOverview and fetchDetail.
     */
    public static void getRequest(Context context, String url, HttpClient.ResponseCallback callback) {
        HttpClient.request(HttpClient.HttpMethod.GET, url, null, SessionManager.buildHeaders(context), callback);
    }

    public static void getByOrderId(Context context, String url, String order_id, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * state must be non-null, since getValue is called on it here; its value equals the constant's
     * name, so finished sends state=finished.
     */
    public static void getByOrderIdAndState(Context context, String url, String order_id, OrderState state, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("state", state.getValue());
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * Both fields go in a POST form body exactly as given.
     */
    public static void postTuanCard(Context context, String url, String tuan_id, String card_name, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tuan_id", tuan_id);
        params.put("card_name", card_name);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * levels is sent as its decimal text, so 3 becomes "3"; offset and count pass through
     * unchanged.
     */
    public static void getRecordsPage(Context context, String url, String offset, String count, String deviceType, int levels, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("count", count);
        params.put("device_type", deviceType);
        params.put("offset", offset);
        params.put("levels", levels + "");
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * All three values go in the form body; unlike postRoomInfo, empty values are not filtered
     * out.
     */
    public static void postChatCreate(Context context, String url, String chat_data, String order_id, String create_reason, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("chat_data", chat_data);
        params.put("order_id", order_id);
        params.put("create_reason", create_reason);
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    /**
     * Each field is added only when non-empty, so null and "" are both left out; with all four
     * empty the POST carries an empty form.
     */
    public static void postRoomInfo(Context context, String url, String room_id, String room_external_id, String room_name, String room_card_name, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(room_id)) {
            params.put("room_id", room_id);
        }
        if (!TextUtils.isEmpty(room_external_id)) {
            params.put("room_external_id", room_external_id);
        }
        if (!TextUtils.isEmpty(room_name)) {
            params.put("room_name", room_name);
        }
        if (!TextUtils.isEmpty(room_card_name)) {
            params.put("room_card_name", room_card_name);
        }
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void getSimple(Context context, String url, final HttpClient.ResponseCallback callback) {
        HttpClient.request(HttpClient.HttpMethod.GET, url, null, SessionManager.buildHeaders(context), callback);
    }

    /**
     * task_id and tbaccount_name are placed in the query string by ParamRequestTask.
     */
    public static void getTaskAccount(Context context, String url, String task_id, String tbaccount_name, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", task_id);
        params.put("tbaccount_name", tbaccount_name);
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, SessionManager.buildHeaders(context), callback);
    }

    public static void fetchOverview(Context context, String url, final HttpClient.ResponseCallback callback) {
        HttpClient.request(HttpClient.HttpMethod.GET, url, null, SessionManager.buildHeaders(context), callback);
    }

    public static void fetchDetail(Context context, String url, final HttpClient.ResponseCallback callback) {
        HttpClient.request(HttpClient.HttpMethod.GET, url, null, SessionManager.buildHeaders(context), callback);
    }

    /**
     * Each constant's value is its own name, and getValue supplies the text sent as the state
     * parameter.
     */
    public static enum OrderState {
        buyer_request_cancel("buyer_request_cancel"),
        seller_accepted_cancel("seller_accepted_cancel"),
        finished("finished"), other("other");

        private String value;

        private OrderState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
