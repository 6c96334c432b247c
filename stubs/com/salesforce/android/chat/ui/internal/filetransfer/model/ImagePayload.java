// Stand-in for the customer-service SDK's chat UI (not served): encoded image bytes ready to upload.
package com.salesforce.android.chat.ui.internal.filetransfer.model;

public class ImagePayload {
    private final byte[] bytes;
    private final String mimeType;

    public ImagePayload(byte[] bytes, String mimeType) {
        this.bytes = bytes;
        this.mimeType = mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getMimeType() {
        return mimeType;
    }
}
