// Stands in for the chat service's Android SDK (not served): a message kept in a channel.
package com.sendbird.android;

public abstract class BaseMessage {
    public enum SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

    private final long messageId;
    private final String channelUrl;
    private final String message;
    private final String customType;
    private final long createdAt;
    private final User sender;
    /**
     * A message starts as SUCCEEDED and is never PENDING in this stub, unlike the SDK, where a
     * sent message stays PENDING until the server answers.
     */
    SendingStatus sendingStatus = SendingStatus.SUCCEEDED;

    protected BaseMessage(long messageId, String channelUrl, String message, String customType, long createdAt, User sender) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.message = message;
        this.customType = customType;
        this.createdAt = createdAt;
        this.sender = sender;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public User getSender() {
        return sender;
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }

    public boolean isResendable() {
        return sendingStatus == SendingStatus.FAILED;
    }
}
