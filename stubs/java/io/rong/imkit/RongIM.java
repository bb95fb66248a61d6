// Stand-in for the RongCloud IM SDK's kit entry point: works in-process, no server.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();

    static Context context;
    UserInfo currentUserInfo;
    boolean messageAttachedUserInfo;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /**
     * The client while connected, else null.
     */
    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance().getCurrentUserId() != null ? RongIMClient.getInstance() : null;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            RongIMClient.SendImageMessageCallback sendCallback,
                            RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().sendMessage(type, targetId, content, pushContent, pushData, sendCallback, callback);
    }

    /**
     * Opens rong://<package>/conversation/private?targetId=…&title=…
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
