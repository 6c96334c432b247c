/*
 * Reports an int as in range only when RouteOptions.NavMode.forNumber maps it to a constant, which
 * holds for 0 and 1 alone.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class NavModeVerifier
        implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new NavModeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return RouteOptions.NavMode.forNumber(i) != null;
    }


    private NavModeVerifier() {}
}
