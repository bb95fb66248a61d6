// Stand-in for the RongCloud IM SDK: works in-process, no server. Keeps the sent and received
// messages per conversation; receiveMessage is how a seller's message reaches the app.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;

    // "type:targetId" -> messages, oldest first
    private final Map<String, List<Message>> conversations = new HashMap<String, List<Message>>();
    private String userId;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * An empty token is refused; any other connects with the token as the user id (the backend
     * stand-in issues the user's id as the IM token).
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        instance.userId = token;
        callback.onSuccess(token);
    }

    /**
     * The connected user id, or null when not connected.
     */
    public String getCurrentUserId() {
        return userId;
    }

    public void disconnect() {
        userId = null;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * What the connection does when a message arrives for this user: stores it in its
     * conversation and hands it to the registered listener on a worker thread.
     */
    public void receiveMessage(Message message) {
        store(message);
        if (receiveMessageListener != null) {
            new Thread(new ReceivedMessageTask(receiveMessageListener, message)).start();
        }
    }

    private void store(Message message) {
        String key = message.getConversationType().getName() + ":" + message.getTargetId();
        List<Message> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<Message>();
            conversations.put(key, messages);
        }
        messages.add(message);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            SendImageMessageCallback sendCallback, ResultCallback<Message> callback) {
        Message message = new Message(type, targetId, userId, content);
        store(message);
        sendCallback.onSuccess(message);
        callback.onSuccess(message);
    }

    /**
     * Answers the newest stored messages of the conversation, newest first, at most count.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> latest = new ArrayList<Message>();
        List<Message> messages = conversations.get(type.getName() + ":" + targetId);
        if (messages != null) {
            for (int i = messages.size() - 1; i >= 0 && latest.size() < count; i--) {
                latest.add(messages.get(i));
            }
        }
        callback.onSuccess(latest);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the user id (as Object, so subclasses override onSuccess(Object)).
     */
    public abstract static class ConnectCallback extends ResultCallback<Object> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Told when a message has been sent.
     */
    public abstract static class SendImageMessageCallback {
        public abstract void onSuccess(Message message);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
