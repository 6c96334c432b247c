// Stands in for the chat service's Android SDK (not served): what a file message is sent with.
package com.sendbird.android;

import java.io.File;

public class FileMessageParams {
    File file;
    String mimeType;
    String customType;

    public FileMessageParams setFile(File file) {
        this.file = file;
        return this;
    }

    public FileMessageParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public FileMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }
}
