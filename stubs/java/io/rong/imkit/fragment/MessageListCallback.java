// Part of the RongCloud IM stand-in: hands a conversation's stored messages to its ConversationFragment.
package io.rong.imkit.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class MessageListCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ConversationFragment fragment;

    MessageListCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        fragment.showMessages(messages);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The stored history never fails to load.
    }
}
