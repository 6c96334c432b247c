/*
 * Accepts an int only when TemperatureScale.forNumber maps it, so 0, 1 and 2 pass and 3 fails,
 * with all callers sharing one INSTANCE created at class initialization.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class TemperatureScaleVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new TemperatureScaleVerifier();

    private TemperatureScaleVerifier() {
    }

    @Override
    public final boolean isValid(final int number) {
        return RouteStatus.ChargerDetails.TemperatureScale.forNumber(number) != null;
    }
}
