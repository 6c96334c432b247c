/*
 * Observation of a float vector with per-element variances; both arrays are stored by reference,
 * so later changes by the caller show through, and populate writes nothing to the builder.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;

public final class VectorObservation extends ObservationBase
{
    private final float[] values;
    private final float[] variances;

    public VectorObservation(final long timeMillis, final float[] values, final float[] variances) {
        super(timeMillis);
        this.values = values;
        this.variances = variances;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        // The sink receives the values negated.
        final float[] array = new float[this.values.length];
        for (int i = 0; i < this.values.length; ++i) {
            array[i] = -this.values[i];
        }
        // Example: values {1, -2} reach the sink as {-1, 2}; variances go by reference, and scale,
        // offset and epsilon are always 0.25, 0 and 1e-6.
        observationSink.onVectors(this.timeMillis, array, this.variances, 0.25f, 0.0f, 1.0E-6f);
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
    }
}
