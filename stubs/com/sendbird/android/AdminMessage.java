// Stands in for the chat service's Android SDK (not served): a message the service posts into a channel.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    AdminMessage(long messageId, String channelUrl, String message, String customType, long createdAt) {
        super(messageId, channelUrl, message, customType, createdAt, null);
    }
}
