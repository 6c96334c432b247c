// Stands in for the chat service's Android SDK (not served): a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    UserMessage(long messageId, String channelUrl, String message, String customType, long createdAt, User sender) {
        super(messageId, channelUrl, message, customType, createdAt, sender);
    }
}
