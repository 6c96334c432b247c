/*
 * Reports through one shared instance whether an int is a known RadarCameraVariant number: a(2) is
 * true, while a(3) is false since forNumber returns null.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class RadarCameraVariantVerifier implements bd {
    public static final bd instance = new RadarCameraVariantVerifier();

    private RadarCameraVariantVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return NavConfig.RadarCameraVariant.forNumber(number) != null;
    }
}
