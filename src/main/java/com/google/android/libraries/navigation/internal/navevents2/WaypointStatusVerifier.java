/*
 * Accepts an int only when WaypointStatus.forNumber returns a constant, that is 0 to 4, so 5 or -1
 * fail; callers share the one INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class WaypointStatusVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new WaypointStatusVerifier();

    private WaypointStatusVerifier() {
    }

    @Override
    public final boolean isValid(final int number) {
        return RouteStatus.WaypointStatus.forNumber(number) != null;
    }
}
