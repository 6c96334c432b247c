/*
 * Observation built from an f_2 fix: its fields a through d go to the sink as onCounters arguments
 * and into four builder fields, and its e field sets the timestamp.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.location3.f_2;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;

import java.util.concurrent.TimeUnit;

public final class FixObservation extends ObservationBase
{
    private final f_2 fix;

    public FixObservation(final f_2 fix) {
        // fix.e is in nanoseconds; 2,000,000,000 becomes 2000 ms, with any remainder below a
        // millisecond dropped.
        super(TimeUnit.NANOSECONDS.toMillis(fix.e));
        this.fix = fix;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onCounters(this.timeMillis, this.fix.a, this.fix.b, this.fix.c, this.fix.d);
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        final long eidMsb = this.fix.a;
        final bd.f_2.a builder2 = builder;
        // Each write first checks c_3; when set, p() is called and the flag cleared, and only then
        // is the message in b_4 cast and written.
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        proto.a |= 0x2000;
        proto.o = eidMsb;
        final long eidLsb = this.fix.b;
        final bd.f_2.a builder3 = builder;
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x4000;
        proto2.p = eidLsb;
        final int rssi = this.fix.d;
        final bd.f_2.a builder4 = builder;
        if (builder4.c_3) {
            builder4.p();
            builder4.c_3 = false;
        }
        final bd.f_2 proto3 = (bd.f_2)builder4.b_4;
        // rssi (fix.d) goes to field q and txPower (fix.c) to r, the reverse of their order in
        // accept; each field is paired with its own bit in a.
        proto3.a |= 0x8000;
        proto3.q = rssi;
        final int txPower = this.fix.c;
        final bd.f_2.a builder5 = builder;
        if (builder5.c_3) {
            builder5.p();
            builder5.c_3 = false;
        }
        final bd.f_2 proto4 = (bd.f_2)builder5.b_4;
        proto4.a |= 0x10000;
        proto4.r = txPower;
    }
}
