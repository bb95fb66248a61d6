// Stand-in for the RongCloud IM SDK's message (works in-process, no server).
package io.rong.imlib.model;

import java.util.UUID;

public class Message {
    private static int nextMessageId = 1;

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final int messageId;
    private final String uId;
    private final long sentTime;

    /**
     * Stamps the message with the next local id, a unique id and the current time.
     */
    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.messageId = nextMessageId++;
        this.uId = UUID.randomUUID().toString();
        this.sentTime = System.currentTimeMillis();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUId() {
        return uId;
    }

    public long getSentTime() {
        return sentTime;
    }
}
