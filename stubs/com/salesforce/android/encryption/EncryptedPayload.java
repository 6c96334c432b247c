// Stand-in for the customer-service SDK's encrypted bytes (its encryption package is not served):
// the initialisation vector and the cipher text, stored as one byte array.
package com.salesforce.android.encryption;

import java.nio.ByteBuffer;

public class EncryptedPayload {
    private final byte[] iv;
    private final byte[] cipherText;

    public EncryptedPayload(byte[] iv, byte[] cipherText) {
        this.iv = iv;
        this.cipherText = cipherText;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getCipherText() {
        return cipherText;
    }

    public byte[] toByteArray() {
        return ByteBuffer.allocate(4 + iv.length + cipherText.length).putInt(iv.length).put(iv).put(cipherText).array();
    }

    /** @throws IllegalArgumentException when the bytes hold no payload */
    public static EncryptedPayload fromByteArray(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int ivLength = buffer.remaining() >= 4 ? buffer.getInt() : -1;
        if (ivLength < 0 || ivLength > buffer.remaining()) {
            throw new IllegalArgumentException("Not an encrypted payload");
        }
        byte[] iv = new byte[ivLength];
        buffer.get(iv);
        byte[] cipherText = new byte[buffer.remaining()];
        buffer.get(cipherText);
        return new EncryptedPayload(iv, cipherText);
    }
}
