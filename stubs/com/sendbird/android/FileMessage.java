// Stands in for the chat service's Android SDK (not served): a message carrying a file.
package com.sendbird.android;

import java.io.File;

public class FileMessage extends BaseMessage {
    private final File file;
    private final String type;

    FileMessage(long messageId, String channelUrl, String customType, long createdAt, User sender, File file,
            String type) {
        super(messageId, channelUrl, "", customType, createdAt, sender);
        this.file = file;
        this.type = type;
    }

    public String getUrl() {
        return file.toURI().toString();
    }

    public String getName() {
        return file.getName();
    }

    public String getType() {
        return type;
    }
}
