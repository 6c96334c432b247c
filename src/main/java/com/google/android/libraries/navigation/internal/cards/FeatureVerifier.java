/*
 * Reports whether an int is a known FeatureConfig.Feature number by checking Feature.forNumber for
 * null; for example, 6 is in range and 7 is not. One shared instance is used.
 */
package com.google.android.libraries.navigation.internal.cards;

final class FeatureVerifier implements com.google.android.libraries.navigation.internal.core.EnumVerifier {
    public static final com.google.android.libraries.navigation.internal.core.EnumVerifier INSTANCE = new FeatureVerifier();

    private FeatureVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return FeatureConfig.Feature.forNumber(i) != null;
    }
}
