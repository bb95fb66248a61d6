/*
 * Receives the latest private messages with the order's seller and serializes each into a JSON
 * object. It then starts the arbitration request screen with the seller name, the order id and
 * that JSON text as extras.
 */
package com.ralrelor.activity.task;

import android.content.Intent;

import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ArbitrateHistoryCallback extends RongIMClient.ResultCallback {
    final ArbitrateClickListener listener;

    ArbitrateHistoryCallback(ArbitrateClickListener listener) {
        this.listener = listener;
    }

    public void showArbitrateHistory(List<Message> list) {
        // If building the JSON throws, this stays empty and the arbitration screen still opens,
        // with an empty chat string.
        String arbitrationChatData = "";
        try {
            JSONArray messagesArray = new JSONArray();
            for (Message msg : list) {
                JSONObject item = new JSONObject();
                item.put("targetID", msg.getTargetId());
                item.put("senderUserId", msg.getSenderUserId());
                item.put("messageId", msg.getMessageId());
                item.put("uid", msg.getUId());
                // The message content is stored as its toString text, not as structured fields.
                item.put("content", msg.getContent().toString());
                item.put("sentTime", msg.getSentTime());
                messagesArray.put(item);
            }
            // Converted to text only after all messages are added, so a throw part way through
            // leaves the string empty rather than partial.
            arbitrationChatData = messagesArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(listener.activity.context, TaskApplyArbitrateActivity.class);
        intent.putExtra("TASK_APPLY_ARBITRATE_NAME", listener.activity.seller.getOrderInfo().getSellerName());
        intent.putExtra("TASK_APPLY_Arbiration_OrderID", listener.activity.seller.getOrderInfo().getOrderId());
        intent.putExtra("TASK_APPLY_ARBITRATE_CHAT_DATA", arbitrationChatData);
        listener.activity.startActivity(intent);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtil.showToast(listener.activity.context, "获取历史信息失败" + errorCode.toString());
    }

    @Override
    public void onSuccess(Object o) {
        // The SDK delivers an untyped result, and it is cast to a message list to match the
        // getLatestMessages request that created this callback.
        showArbitrateHistory((List<Message>) o);
    }
}
