/*
 * Observation of a position with an accuracy radius and a confidence; it overrides hasPosition()
 * and getPosition(), so callers that check hasPosition() can read its position without the base
 * class throwing. accept forwards all four values, but populate writes only a flag and the rounded
 * accuracy.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;
import com.google.android.libraries.navigation.internal.zt.ae;

import java.util.Locale;

public final class PositionObservation extends ObservationBase
{
    private final h1 position;
    private final double accuracyMeters;
    private final double confidence;

    public PositionObservation(final long timeMillis, final h1 position, final double accuracyMeters, final double confidence) {
        super(timeMillis);
        this.position = position;
        this.accuracyMeters = accuracyMeters;
        this.confidence = confidence;
    }

    @Override
    public final void accept(final ObservationSink observationSink) {
        observationSink.onPosition(this.timeMillis, this.position, this.accuracyMeters, this.confidence);
    }

    @Override
    public final h1 getPosition() {
        return this.position;
    }

    @Override
    public final boolean hasPosition() {
        return true;
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        final bd.f_2.a builder2 = builder;
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        final bd.f_2 proto = (bd.f_2)builder2.b_4;
        // Sets bit 0x1000 and stores false in n; neither the position nor the confidence is
        // written to the builder.
        proto.a |= 0x1000;
        proto.n = false;
        // Example: 12.5 m rounds to 13 and is stored in b with bit 0x1.
        final int roundedAccuracy = (int)Math.round(this.accuracyMeters);
        final bd.f_2.a builder3 = builder;
        if (builder3.c_3) {
            builder3.p();
            builder3.c_3 = false;
        }
        final bd.f_2 proto2 = (bd.f_2)builder3.b_4;
        proto2.a |= 0x1;
        proto2.b = roundedAccuracy;
    }

    @Override
    public final String toString() {
        // Locale.US fixes the decimal point, so 12.46 m prints as "12.5m" whatever the device
        // locale.
        return ae.a(this).a(super.toString()).a(String.format(Locale.US, "[%s], %.1fm", this.position.B0(), this.accuracyMeters)).toString();
    }
}
