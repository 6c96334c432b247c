/*
 * Chooses a sampler from a SamplingConfig's strategy. The result is either a fixed yes or no
 * decided once at creation, or a random draw on each call. Through of, every sampler shares one
 * static Random.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig.SamplingStrategy;

import java.util.Random;

/**
 * Decides from a {@link SamplingConfig} whether to sample.
 */
public abstract class Sampler {
    public final SamplingConfig config;

    abstract boolean isEnabled();

    abstract boolean sample();

    private static final Random RANDOM = new Random();

    Sampler(SamplingConfig config) {
        this.config = config;
    }

    public static Sampler of(SamplingConfig config) {
        return Sampler.create(config, RANDOM);
    }

    private static Sampler create(SamplingConfig config, Random random) {
        // A strategy number with no matching constant is treated as UNKNOWN.
        SamplingStrategy strategy = SamplingStrategy.forNumber(config.samplingStrategy);
        // The config's rate is given on a scale of 1000.
        switch ((strategy == null ? SamplingStrategy.UNKNOWN : strategy).ordinal()) {
            case 1:
                // Case 1 samples only when the rate is exactly 1000, that is, all of the time.
                return new FixedSampling(config, config.sampleIntervalMicros == 1000L);
            case 3:
                // Case 3 draws once, here. For example, a rate of 100 gives a true value about one
                // time in ten, and that value is then fixed for the sampler's lifetime.
                return new FixedSampling(config,
                        random.nextFloat() * 1000.0f < config.sampleIntervalMicros);
            case 4:
                return new ProbabilisticSampler(config, random);
            default:
                return new FixedSampling(config, true);
        }
    }
}
