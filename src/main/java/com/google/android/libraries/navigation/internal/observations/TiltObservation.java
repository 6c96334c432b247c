/*
 * Observation of a value and its deviation that reaches the sink through onAccuracy, not a
 * tilt-specific method, and is stored by populate as two ints scaled by ten.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;

public final class TiltObservation extends ObservationBase
{
    private final double value;
    private final double deviation;

    public TiltObservation(final long timeMillis, final double value, final double deviation) {
        super(timeMillis);
        this.value = value;
        this.deviation = deviation;
    }

    @Override
    public final void accept(final ObservationSink sink) {
        sink.onAccuracy(this.timeMillis, this.value, this.deviation);
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        final bd.f_2.a builder2 = builder;
        // Unlike SpeedObservation this truncates instead of rounding: 1.27 gives 12.7 and is
        // stored as 12, and -1.27 as -12.
        final int scaledValue = (int)(this.value * 10.0);
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        // Value goes to t with bit 0x40000, deviation to u with bit 0x80000.
        proto.a |= 0x40000;
        proto.t = scaledValue;
        final bd.f_2.a builder3 = builder;
        final int scaledDeviation = (int)(this.deviation * 10.0);
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x80000;
        proto2.u = scaledDeviation;
    }
}
