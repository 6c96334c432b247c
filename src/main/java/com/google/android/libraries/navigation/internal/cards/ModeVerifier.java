package com.google.android.libraries.navigation.internal.cards;

final class ModeVerifier implements com.google.android.libraries.navigation.internal.core.EnumVerifier {
    public static final com.google.android.libraries.navigation.internal.core.EnumVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return FeatureConfig.Mode.forNumber(i) != null;
    }
}
