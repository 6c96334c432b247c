/*
 * Measures a request against a start value given to start and accumulates the results in a private
 * MetricCounters. markDuration, finish, markLatency and finishLatency each subtract that start
 * from a caller-supplied end value. All but markLatency also forward the difference to the
 * MetricsRecorder, and finish and finishLatency copy it into a RequestTiming when one is given.
 * Call start first, or startTime stays 0 and each result equals the end value.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.requests.RequestTiming;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class RequestTimer {
    private final Clock clock;
    private final MetricsRecorder recorder;
    private long startTime;
    private long latency;
    private long startClockTime;
    private int duration;
    private final MetricCounters counters = new MetricCounters();

    public RequestTimer(MetricsRecorder metricsRecorder, Clock clock) {
        this.recorder = metricsRecorder;
        this.clock = clock;
    }

    final void markDuration(int endTime, String description) {
        // startTime is narrowed to int before subtracting. For example, start(1000) then
        // markDuration(1250, ...) gives 250, which is added to totalDuration without changing
        // eventCount.
        this.duration = endTime - ((int) this.startTime);
        MetricCounters metricCounters = this.counters;
        long totalDuration = metricCounters.totalDuration;
        int elapsed = this.duration;
        metricCounters.totalDuration = totalDuration + elapsed;
        this.clock.now();
        this.recorder.recordCount(this.duration);
    }

    public final void start(long startTime) {
        this.startTime = startTime;
        this.startClockTime = this.clock.now();
    }

    public final void report(RequestTiming requestTiming) {
        this.recorder.handleEvent(requestTiming);
    }

    /**
     * Example: start(1000) then finishLatency(1400, t) adds 400 to totalLatency, records 400 and
     * sets t.lastLatency to 400; a null timing skips that last step.
     */
    public final void finishLatency(long endTime, RequestTiming requestTiming) {
        this.clock.now();
        long elapsed = endTime - this.startTime;
        this.latency = elapsed;
        this.counters.totalLatency += elapsed;
        this.recorder.recordLatency(elapsed);
        if (requestTiming != null) {
            requestTiming.lastLatency = (int) this.latency;
        }
    }

    final void markLatency(long endTime) {
        long elapsed = endTime - this.startTime;
        this.latency = elapsed;
        MetricCounters metricCounters = this.counters;
        metricCounters.totalLatency += elapsed;
        this.clock.now();
    }

    /**
     * With flagged true, the duration is also added to flaggedDuration and flaggedEventCount
     * rises, on top of the ordinary eventCount increment.
     */
    public final void finish(int endTime, boolean flagged, RequestTiming requestTiming) {
        this.duration = endTime - ((int) this.startTime);
        this.clock.now();
        MetricCounters metricCounters = this.counters;
        metricCounters.totalDuration += this.duration;
        metricCounters.eventCount++;
        this.recorder.recordEvent(this.duration, flagged);
        if (flagged) {
            MetricCounters flaggedCounters = this.counters;
            flaggedCounters.flaggedDuration += this.duration;
            flaggedCounters.flaggedEventCount++;
        }
        if (requestTiming != null) {
            requestTiming.elapsedMs = this.duration;
        }
    }
}
