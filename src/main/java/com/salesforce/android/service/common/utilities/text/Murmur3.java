package com.salesforce.android.service.common.utilities.text;

public class Murmur3 {
    public static int hash(final CharSequence input, final int seed) {
        return hashRange(input, 0, input.length(), seed);
    }

    /**
     * MurmurHash3 x86_32 over the UTF-8 bytes of the chars, encoded on the fly with no byte array.
     * The range is in chars, not bytes.
     */
    public static int hashRange(
            final CharSequence input, final int off, final int len, final int seed) {
        final int C2 = 0x1b873593;
        final int end = off + len;
        int hval = seed;
        int buff = 0;
        int buffLen = 0;
        int bytesLen = 0;

        for (int i = off; i < end; ++i) {
            // This is a UTF-16 char. A surrogate pair is joined below.
            final int codepoint = input.charAt(i);
            int   shift = 8;   // # of bits to encode this "character" in
            int   value = 0;   // value of the encoding

            if (codepoint < 0x80) {
                // One-byte UTF-8 Sequence
                value = codepoint;
                shift = 8;
            } else if (codepoint < 0x800) {
                // Two-byte UTF-8 Sequence
                value = (((codepoint >> 6) | 0xc0) |
                         ((codepoint & 0x3f) | 0x80) << 8);
                shift = 16;
            } else if (codepoint >= 0xd800 && codepoint <= 0xdfff &&
                       i + 1 < end) {
                // Possible valid 4-byte surrogate pairs
                final int next = input.charAt(i + 1);
                value = (((next & 0x3ff) + ((codepoint - 0xd800) << 10) + 0x10000));
                value = ((((value >> 18) | 0xf0) & 0xff) |
                         ((((value >> 12) & 0x3f) | 0x80) << 8) |
                         ((((value >> 6) & 0x3f) | 0x80) << 16) |
                         (((value & 0x3f) | 0x80) << 24));
                shift = 32;
                i++;
            } else {
                // else 3-byte UTF-8 sequence
                value = (((codepoint >> 12) | 0xe0) |
                         ((((codepoint >> 6) & 0x3f) | 0x80) << 8) |
                         (((codepoint & 0x3f) | 0x80) << 16));
                shift = 24;
            }

            // Append the new bytes to the buffered (previously partially read) data.
            buff = value << buffLen | buff;
            buffLen += shift;

            if (buffLen < 32) {
                continue;
            }

            // The buffer has filled to 32 bits, so start hashing it.
            bytesLen += 4;
            int k1 = buff * 0xcc9e2d51;
            k1 = (k1 << 15 | k1 >>> 17) * C2;

            hval = (hval ^ k1);
            hval = (hval << 13 | hval >>> 19) * 5 - 0x19ab949c;

            // Retain any bits of this input character that weren't
            // encoded the first time around.
            buffLen -= 32;
            // For example, with buffLen 24 and a 2-byte char, buffLen becomes 40. After the block,
            // buffLen is 8 and buff keeps value's second byte.
            buff = buffLen != 0 ? value >>> (shift - buffLen) : 0;
        }

        if (buffLen > 0) {
            // buffLen is always a multiple of 8, so this adds the 1 to 3 leftover bytes.
            bytesLen += buffLen / 8;
            int k1 = buff * 0xcc9e2d51;
            k1 = (k1 << 15 | k1 >>> 17) * C2;
            hval = hval ^ k1;
        }

        // Compute final hash given current state of hval and the length
        // of data hashed so far.

        hval = hval ^ bytesLen;

        // Final avalanche mix
        hval = (hval ^ (hval >>> 16)) * 0x85ebca6b;
        hval = (hval ^ (hval >>> 13)) * 0xc2b2ae35;
        return hval ^ (hval >>> 16);
    }
}
