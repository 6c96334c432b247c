/*
 * Observation of a speed and its standard deviation; accept passes both unchanged to onSpeed, and
 * populate stores each multiplied by ten and rounded, keeping one decimal place in the int fields.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class SpeedObservation extends ObservationBase
{
    private final double speed;
    private final double deviation;

    public SpeedObservation(final long timeMillis, final double speed, final double deviation) {
        super(timeMillis);
        this.speed = speed;
        this.deviation = deviation;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onSpeed(this.timeMillis, this.speed, this.deviation);
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        // Example: 12.34 becomes 123.4 and rounds to 123; the long from Math.round is narrowed to
        // int.
        final int scaledSpeed = (int)Math.round(this.speed * 10.0);
        final bd.f_2.a builder2 = builder;
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        // Speed goes to i with bit 0x80, deviation to j with bit 0x100.
        proto.a |= 0x80;
        proto.i = scaledSpeed;
        // A deviation of 0.04 scales to 0.4 and rounds to 0, so very small deviations are stored
        // as zero.
        final int scaledDeviation = (int)Math.round(this.deviation * 10.0);
        final bd.f_2.a builder3 = builder;
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x100;
        proto2.j = scaledDeviation;
    }

    @Override
    public final String toString() {
        return ae.a(this).a(super.toString()).a("observedSpeed", this.speed).a("observationStandardDeviation", this.deviation).toString();
    }
}
