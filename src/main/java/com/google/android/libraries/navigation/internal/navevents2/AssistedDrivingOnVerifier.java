package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts only numbers that map to a known DrivingEvent.SideOfRoad value.
final class AssistedDrivingOnVerifier implements bd {
    public static final bd INSTANCE = new AssistedDrivingOnVerifier();

    private AssistedDrivingOnVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return DrivingEvent.SideOfRoad.fromNumber(i) != null;
    }
}
