/*
 * Answers whether an int is a known LocationSource number by asking
 * RouteOptions.LocationSource.forNumber, so 0 to 2 pass and anything else fails.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class LocationSourceVerifier
        implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new LocationSourceVerifier();

    @Override
    public final boolean isInRange(int i) {
        return RouteOptions.LocationSource.forNumber(i) != null;
    }


    private LocationSourceVerifier() {}
}
