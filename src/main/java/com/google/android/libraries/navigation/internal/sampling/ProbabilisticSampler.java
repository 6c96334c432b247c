/*
 * Sampler that makes a new random draw on each sample call, reading the config's
 * sampleIntervalMicros as a rate out of 1000.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;

import java.util.Random;

final class ProbabilisticSampler extends Sampler {
    private final Random random;

    ProbabilisticSampler(SamplingConfig config, Random random) {
        super(config);
        this.random = random;
    }

    @Override
    public final boolean isEnabled() {
        return this.config.sampleIntervalMicros > 0L;
    }

    @Override
    public final boolean sample() {
        // Example: a value of 250 makes nextFloat() * 1000 fall below 250 about a quarter of the
        // time.
        return this.random.nextFloat() * 1000.0f < this.config.sampleIntervalMicros;
    }
}
