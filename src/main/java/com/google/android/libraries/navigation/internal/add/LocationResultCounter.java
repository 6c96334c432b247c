/*
 * Enumerates eighteen location result counters, each holding a fixed int number from 0 to 17 that
 * a() returns. Each number equals the constant's position in the declaration.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.bb;

public enum LocationResultCounter implements bb {
    UNKNOWN_LOCATION_RESULT_COUNTER(0),
    ON_ROAD(1),
    OFF_ROAD(2),
    IN_TUNNEL(3),
    BEACON_ASSISTED_IN_LOCATION(4),
    MAP_NEEDED(5),
    MAP_NOT_SUPPLIED_INITIAL(6),
    MAP_NOT_SUPPLIED_SUBSEQUENT(7),
    GPS_TIMEOUT(8),
    NOT_USING_PREFERRED_TILE_VERSION(9),
    USING_FALLBACK_TILE_VERSION(10),
    USED_NEW_CROSS_VERSION_CONNECTIONS(11),
    MAP_VERSUS_BAROMETER_DISCREPANCY(12),
    LAGGY_OBSERVATION_DISCARDED(13),
    OBSERVATION_LAG_CAUSED_RESET(14),
    NONMONOTONIC_UPDATE_TIMES(15),
    WOKE_FROM_SLEEP(16),
    POTENTIALLY_MOCKED_LOCATION(17);

    public final int number;

    LocationResultCounter(int value) {
        this.number = value;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Produces text like
        // <com.google.android.libraries.navigation.internal.add.LocationResultCounter@hex number=1
        // name=ON_ROAD>. The hex part is the identity hash, so it varies between runs and is not
        // part of the value.
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + a() + " name=" + name() + '>';
    }
}
