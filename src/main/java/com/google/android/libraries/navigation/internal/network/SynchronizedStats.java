/*
 * Implements MetricsRecorder by exposing a private MetricCounters through getters that lock on
 * this instance, so readers on other threads see whole, current long values. The record and handle
 * callbacks have empty bodies here and take no lock.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.requests.RequestTiming;

public final class SynchronizedStats implements MetricsRecorder {
    /**
     * Separate from any RequestTimer's own counters; only this object's getters read it.
     */
    private final MetricCounters counters = new MetricCounters();

    @Override
    public final synchronized long getFlaggedDuration() {
        return this.counters.flaggedDuration;
    }

    @Override
    public final synchronized long getEventCount() {
        return this.counters.eventCount;
    }

    @Override
    public final synchronized long getFlaggedEventCount() {
        return this.counters.flaggedEventCount;
    }

    @Override
    public final void handleEvent(RequestTiming requestTiming) {
    }

    @Override
    public final void recordCount(int count) {
    }

    @Override
    public final void recordEvent(int duration, boolean flagged) {
    }

    @Override
    public final void recordLatency(long latency) {
    }

    @Override
    public final synchronized long getTotalLatency() {
        return this.counters.totalLatency;
    }

    @Override
    public final synchronized long getTotalDuration() {
        return this.counters.totalDuration;
    }
}
