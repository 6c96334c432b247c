// Stands in for the chat service's Android SDK (not served): a channel known by its URL.
package com.sendbird.android;

import java.util.List;
import java.util.Map;

public abstract class BaseChannel {
    /**
     * Stub handlers run before the call returns, not later on the main thread as in the SDK.
     */
    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage message, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }

    private final String url;
    private final long createdAt;

    BaseChannel(String url, long createdAt) {
        this.url = url;
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
