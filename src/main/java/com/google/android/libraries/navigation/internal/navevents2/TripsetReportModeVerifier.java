/*
 * Accepts an int only when TrafficReportSettings.TripsetReportMode.forNumber maps it to a
 * constant, so exactly 0 to 3 pass; one shared instance is exposed.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripsetReportModeVerifier implements bd {
    public static final bd INSTANCE = new TripsetReportModeVerifier();

    private TripsetReportModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TrafficReportSettings.TripsetReportMode.forNumber(i) != null;
    }
}
