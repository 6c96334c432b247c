/*
 * Accepts an int only when TrafficReportSettings.TripReportMode.forNumber maps it to a constant,
 * so exactly 0 to 3 pass; one shared instance is exposed.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripReportModeVerifier implements bd {
    public static final bd INSTANCE = new TripReportModeVerifier();

    private TripReportModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TrafficReportSettings.TripReportMode.forNumber(i) != null;
    }
}
