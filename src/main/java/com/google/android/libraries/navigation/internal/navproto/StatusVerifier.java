/*
 * Accepts an int only if RouteOptions.Result2.Status.forNumber finds a constant for it, so 0, 1
 * and 2 pass and 3 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class StatusVerifier
        implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new StatusVerifier();

    @Override
    public final boolean isInRange(int i) {
        return RouteOptions.Result2.Status.forNumber(i) != null;
    }


    private StatusVerifier() {}
}
