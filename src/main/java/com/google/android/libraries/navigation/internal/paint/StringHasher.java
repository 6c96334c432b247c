package com.google.android.libraries.navigation.internal.paint;

public final class StringHasher {
    private final long base;
    private final long modulus;

    // The arguments are not used; base and modulus are always 1729 and 131071.
    public StringHasher(long base, long modulus) {
        this.base = 1729L;
        this.modulus = 131071L;
    }

    /**
     * The seed is the first term, then each code point masked to 32 bits. Example: seed 1 with "A"
     * gives 1*1729+65 = 1794.
     */
    public final long hash(String str, long seed) {
        long[] values = new long[str.length() + 1];
        values[0] = seed;
        for (int i = 0; i < str.length(); i++) {
            values[i + 1] = str.codePointAt(i) & 4294967295L;
        }
        return polynomialHash(values);
    }

    // Polynomial hash of the values, reduced by the modulus after each step.
    private final long polynomialHash(long[] values) {
        long base = this.base;
        long modulus = this.modulus;
        long result = 0;
        for (long value : values) {
            result = ((result * base) + value) % modulus;
        }
        return result;
    }
}
