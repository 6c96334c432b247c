/*
 * Accepts only 1 and 2, the numbers TimeZoneType.forNumber maps, and rejects 0 because that enum
 * starts at 1.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TimeZoneTypeVerifier implements bd {
    public static final bd INSTANCE = new TimeZoneTypeVerifier();

    @Override
    public final boolean a(int i) {
        return TimeZoneType.forNumber(i) != null;
    }

    private TimeZoneTypeVerifier() {
    }
}
