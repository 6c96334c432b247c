/*
 * Wraps a possibly null q, keyed by integer bucket. Reads, writes and resets forward to the q.
 * Without one, writes and resets do nothing and every count is zero.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.q;

public final class HistogramHandle {
    private final q histogram;

    public HistogramHandle() {
        this(null);
    }

    public final long getCount(int bucket) {
        q histogram = this.histogram;
        if (histogram == null) {
            // With no backing q, every bucket reads as zero, including buckets that were written
            // earlier.
            return 0L;
        }
        return histogram.b(bucket);
    }

    public final void recordValue(int bucket, long amount) {
        q histogram = this.histogram;
        if (histogram != null) {
            histogram.a(bucket, amount);
        }
    }

    public final void reset(int bucket) {
        q histogram = this.histogram;
        if (histogram != null) {
            // Clears one bucket only; other buckets keep their values.
            histogram.a(bucket);
        }
    }

    @Override
    public final String toString() {
        q histogram = this.histogram;
        return histogram == null ? "" : histogram.toString();
    }

    public HistogramHandle(q histogram) {
        this.histogram = histogram;
    }
}
