/*
 * Observation of a single float value, widened to double for onScalar and stored by populate as an
 * int field with bit 0x100000.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;

public final class ScalarObservation extends ObservationBase
{
    private final float value;

    public ScalarObservation(final long timeMillis, final float value) {
        super(timeMillis);
        this.value = value;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onScalar(this.timeMillis, this.value);
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        // The cast truncates toward zero: 3.9 becomes 3, -3.9 becomes -3, NaN becomes 0, and
        // out-of-range values clamp to the int limits.
        final int intValue = (int)this.value;
        final bd.f_2.a builder2 = builder;
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        proto.a |= 0x100000;
        proto.v = intValue;
    }
}
