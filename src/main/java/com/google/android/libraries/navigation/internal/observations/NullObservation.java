/*
 * Placeholder observation with timestamp 0 whose accept and populate both throw NoSuchMethodError,
 * so it must never be dispatched to a sink or a builder. Being final with a protected constructor,
 * it is built only from within its package.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.bd;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;

public final class NullObservation extends ObservationBase
{
    @Override
    public final void accept(final ObservationSink observationSink) {
        throw new NoSuchMethodError();
    }

    @Override
    public final void populate(final bd.f_2.a builder) {
        throw new NoSuchMethodError();
    }

    protected NullObservation() {
        super(0L);
    }
}
