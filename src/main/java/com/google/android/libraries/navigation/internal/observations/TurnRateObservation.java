/*
 * Observation of a rate of turn and its standard deviation, shaped like HeadingObservation:
 * unchanged values go to onRateOfTurn, rounded ints to the builder, and equality is by exact field
 * match.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class TurnRateObservation extends ObservationBase
{
    private final double rateOfTurn;
    private final double deviation;

    public TurnRateObservation(final long timeMillis, final double rateOfTurn, final double deviation) {
        super(timeMillis);
        this.rateOfTurn = rateOfTurn;
        this.deviation = deviation;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onRateOfTurn(this.timeMillis, this.rateOfTurn, this.deviation);
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof TurnRateObservation)) {
            return false;
        }
        final TurnRateObservation turnRateObservation = (TurnRateObservation)o;
        // Exact == comparison: a NaN field makes an instance unequal to itself, while 0.0 and -0.0
        // compare equal.
        return turnRateObservation.timeMillis == this.timeMillis && turnRateObservation.rateOfTurn == this.rateOfTurn && turnRateObservation.deviation == this.deviation;
    }

    @Override
    public final int hashCode() {
        // Always throws, so these objects cannot serve as keys in hash maps or members of hash
        // sets.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        // Math.round rounds halves toward positive infinity: -1.5 becomes -1 and 1.5 becomes 2.
        final int roundedRate = (int)Math.round(this.rateOfTurn);
        final bd.f_2.a builder2 = builder;
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        // Rate goes to g with bit 0x20, deviation to h with bit 0x40, each after the same c_3 and
        // p() step used by the other observations.
        proto.a |= 0x20;
        proto.g = roundedRate;
        // A deviation below 0.5, such as 0.4, is stored as 0.
        final int roundedDeviation = (int)Math.round(this.deviation);
        final bd.f_2.a builder3 = builder;
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x40;
        proto2.h = roundedDeviation;
    }

    @Override
    public final String toString() {
        return ae.a(this).a(super.toString()).a("observedRateOfTurn", this.rateOfTurn).a("observationStandardDeviation", this.deviation).toString();
    }
}
