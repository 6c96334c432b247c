/*
 * Keeps a sliding window of location speeds and reports their mean to a listener, together with
 * the location's travel mode. reset clears the window and subscribes to location events through
 * SpeedSubscriber. Each event that carries a speed adds a sample, drops samples older than the
 * window and reports once there are enough samples; unregister removes the subscription. The
 * sample queue is also the lock that guards the queue, the running sum and hasEnoughSamples.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SpeedAverager {
    private final com.google.android.libraries.navigation.internal.tj.a clock;
    private final g_2 eventBus;
    /**
     * Set the first time a sample ages out, which means the history has covered a whole window;
     * only reset clears it.
     */
    private boolean hasEnoughSamples;
    private final SpeedListener listener;
    private final int minSamples;
    private final boolean requireFullWindow;
    private final Queue<SpeedSample> samples;
    private float speedSum;
    private final long windowMillis;

    SpeedAverager(g_2 eventBus2, com.google.android.libraries.navigation.internal.tj.a clock2, long windowMillis2, boolean requireFullWindow2, int minNumOfSamples, SpeedListener listener2) {
        this.eventBus = eventBus2;
        this.clock = clock2;
        this.windowMillis = windowMillis2;
        this.requireFullWindow = requireFullWindow2;
        ak.a(minNumOfSamples > 0, "minNumOfSamples was %s but expected > 0", minNumOfSamples);
        this.minSamples = minNumOfSamples;
        this.listener = listener2;
        this.samples = new ArrayDeque<>();
    }

    public final void reset() {
        synchronized (this.samples) {
            this.samples.clear();
            this.speedSum = 0.0f;
            this.hasEnoughSamples = false;
        }
        // Subscription happens only here, so no samples arrive until reset has been called.
        SpeedSubscriber.register(this.eventBus, this);
    }

    public final void unregister() {
        this.eventBus.d(this);
    }

    public final void onLocation(com.google.android.libraries.navigation.internal.gy.a params) {
        com.google.android.libraries.navigation.internal.hb.g_2 location = (com.google.android.libraries.navigation.internal.hb.g_2) params.a();
        if (location != null && location.hasSpeed()) {
            long j = this.clock.d();
            float speed = location.getSpeed();
            synchronized (this.samples) {
                this.samples.add(new SpeedSample(j, speed));
                this.speedSum = speed + this.speedSum;
                // With a 30000 ms window and the time now at 100000, samples stamped before 70000
                // are dropped, and one stamped exactly 70000 stays.
                long target = j - this.windowMillis;
                // Drop samples that fell out of the time window.
                while (!this.samples.isEmpty()) {
                    SpeedSample oldest = this.samples.peek();
                    if (oldest == null || oldest.timestampMillis >= target) {
                        break;
                    }
                    this.samples.poll();
                    this.speedSum -= oldest.speed;
                    this.hasEnoughSamples = true;
                }
                // When requireFullWindow is set, nothing is reported until some sample has aged
                // out; speeds of 10, 12 and 14 with minSamples at 3 would report 36 / 3 = 12.
                if (!this.requireFullWindow || this.hasEnoughSamples) {
                    if (this.samples.size() >= this.minSamples) {
                        this.listener.onAverageSpeed(this.speedSum / ((float) this.samples.size()), location.r());
                    }
                }
            }
        }
    }
}
