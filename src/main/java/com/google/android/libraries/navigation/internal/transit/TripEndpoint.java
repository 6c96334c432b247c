/*
 * Lists the two trip endpoints, DEPARTURE as 0 and ARRIVAL as 1, maps numbers back to constants
 * and links to TripEndpointVerifier.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum TripEndpoint implements bb {
    DEPARTURE(0),
    ARRIVAL(1);

    public final int value;

    TripEndpoint(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }

    /**
     * Only 0 and 1 are known, so 2 or -1 returns null.
     */
    public static TripEndpoint forNumber(int i) {
        if (i == 0) {
            return DEPARTURE;
        }
        if (i != 1) {
            return null;
        }
        return ARRIVAL;
    }

    @Override
    public final String toString() {
        // For ARRIVAL the output ends in number=1 name=ARRIVAL.
        return "<" + TripEndpoint.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
        return TripEndpointVerifier.INSTANCE;
    }
}
