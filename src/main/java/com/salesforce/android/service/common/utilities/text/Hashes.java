/*
 * SHA-1 or any named MessageDigest of a string's UTF-8 bytes, returned as lowercase hex with two
 * characters per byte.
 */
package com.salesforce.android.service.common.utilities.text;

import java.security.MessageDigest;

public class Hashes {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private static String toHex(final byte[] data) {
        final char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // & 0xff turns the signed byte into 0 to 255: byte -81 becomes 175, giving 'a' from
            // 175 >>> 4 = 10 and 'f' from 175 & 0x0f = 15.
            final int a = data[i] & 0xff;
            out[j++] = HEX_DIGITS[a >>> 4];
            out[j++] = HEX_DIGITS[a & 0x0f];
        }
        return new String(out);
    }

    public static String digest(String message, String algorithm) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(algorithm);
            final byte[] byteArray = message.getBytes("UTF-8");
            digest.update(byteArray, 0, byteArray.length);
            final byte[] bytes = digest.digest();
            return toHex(bytes);
        } catch (Exception e) {
            // Checked exceptions such as an unknown algorithm name are rethrown unchecked, so
            // callers need no try block.
            throw new RuntimeException(e);
        }
    }

    public static String sha1(String message) {
        return digest(message, "SHA-1");
    }

}
