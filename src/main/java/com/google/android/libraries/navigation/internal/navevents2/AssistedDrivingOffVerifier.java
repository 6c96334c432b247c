package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts only numbers that map to a known DrivingEvent.TurnType value.
final class AssistedDrivingOffVerifier implements bd {
    public static final bd INSTANCE = new AssistedDrivingOffVerifier();

    private AssistedDrivingOffVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return DrivingEvent.TurnType.fromNumber(i) != null;
    }
}
