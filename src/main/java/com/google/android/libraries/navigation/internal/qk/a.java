package com.google.android.libraries.navigation.internal.qk;

/**
 * Coarsens a long so that large values fall into a bounded number of buckets.
 */
final class a implements com.google.android.libraries.navigation.internal.rm.j_2 {
    private final long a;

    /**
     * The largest value a(long) ever returns; anything at or above it maps to it exactly.
     */
    a(long limit) {
        this.a = limit;
    }

    // Values below 128 stay exact; larger ones keep only their seven highest bits and are capped at the limit.
    @Override
    public final long a(long value) {
        // Negative input is clamped to 0 rather than rounded.
        if (value < 0) {
            return 0;
        }
        if (value < 128) {
            return value;
        }
        long limit = this.a;
        // The limit is returned as is, even if it has more than seven significant bits.
        if (value >= limit) {
            return limit;
        }
        int i = (int) value;
        // Shift = (31 - leading zeros) - 6 clears all but the top seven bits, e.g. 1001 has its
        // top bit at 9, so the low 3 bits are cleared, giving 1000.
        return i & (-1 << (25 - Integer.numberOfLeadingZeros(i)));
    }
}
