/*
 * Accepts an int only when PlaceFeature.FeatureKind.forNumber finds a constant for it, so 0
 * through 7 pass and 8 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class FeatureKindVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new FeatureKindVerifier();

    private FeatureKindVerifier() {}

    @Override
    public final boolean isValid(int number) {
        return PlaceFeature.FeatureKind.forNumber(number) != null;
    }
}
