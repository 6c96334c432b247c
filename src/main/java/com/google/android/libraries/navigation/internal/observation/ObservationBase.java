/*
 * Base of timestamped observations that hand themselves to an ObservationSink through accept and
 * write themselves into a builder through populate. Subclasses without a position inherit
 * hasPosition() returning false and a getPosition() that throws, so callers should check
 * hasPosition() first.
 */
package com.google.android.libraries.navigation.internal.observation;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navproto.bd;

public abstract class ObservationBase
{
    /**
     * Timestamp in milliseconds, fixed at construction.
     */
    public final long timeMillis;

    public ObservationBase(final long timeMillis) {
        super();
        this.timeMillis = timeMillis;
    }

    public abstract void accept(final ObservationSink sink);

    public h1 getPosition() {
        final String value = String.valueOf(this);
        throw new UnsupportedOperationException(new StringBuilder(value.length() + 38).append("getPositionMean() is not supported by ").append(value).toString());
    }

    public boolean hasPosition() {
        return false;
    }

    public abstract void populate(final bd.f_2.a builder);

    @Override
    public String toString() {
        final long timeMillis = this.timeMillis;
        return new StringBuilder(40).append("Observation{timeMs=").append(timeMillis).append("}").toString();
    }
}
