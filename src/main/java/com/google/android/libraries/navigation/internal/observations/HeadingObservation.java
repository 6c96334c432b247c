/*
 * Observation carrying a heading and its standard deviation: accept forwards both doubles
 * unchanged to onHeading, while populate rounds each to an int before storing it.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class HeadingObservation extends ObservationBase
{
    private final double heading;
    private final double standardDeviation;

    public HeadingObservation(final long timeMillis, final double heading, final double standardDeviation) {
        super(timeMillis);
        this.heading = heading;
        this.standardDeviation = standardDeviation;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onHeading(this.timeMillis, this.heading, this.standardDeviation);
    }

    @Override
    public final boolean equals(final Object o) {
        // instanceof is false for null, so a null argument returns false.
        if (!(o instanceof HeadingObservation)) {
            return false;
        }
        final HeadingObservation headingObservation = (HeadingObservation)o;
        // Compares with ==, so a NaN field makes an object unequal even to itself, while 0.0
        // equals -0.0.
        return headingObservation.timeMillis == this.timeMillis && headingObservation.heading == this.heading && headingObservation.standardDeviation == this.standardDeviation;
    }

    @Override
    public final int hashCode() {
        // Always throws, so instances cannot be put in hash-based sets or used as map keys.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        // Math.round rounds halves toward positive infinity and does not wrap angles: 359.6
        // becomes 360 and -2.5 becomes -2.
        final int roundedHeading = (int)Math.round(this.heading);
        final bd.f_2.a builder2 = builder;
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        // Each value is paired with its own bit in a: 0x8 for the heading in e, 0x10 for the
        // deviation in f.
        proto.a |= 0x8;
        proto.e = roundedHeading;
        final int roundedDeviation = (int)Math.round(this.standardDeviation);
        final bd.f_2.a builder3 = builder;
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x10;
        proto2.f = roundedDeviation;
    }

    @Override
    public final String toString() {
        return ae.a(this).a(super.toString()).a("observedHeading", this.heading).a("standardDeviation", this.standardDeviation).toString();
    }
}
