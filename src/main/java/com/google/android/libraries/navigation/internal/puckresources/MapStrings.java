/*
 * Exposes two string resource ids from R: the GPS-signal-lost callout and the
 * location-not-yet-available text.
 */
package com.google.android.libraries.navigation.internal.puckresources;

import com.google.android.libraries.navigation.R;

public final class MapStrings {
    public static final int gpsSignalLostCallout = R.string.GPS_SIGNAL_LOST_CALLOUT_TEXT;
    public static final int locationNotYetAvailable = R.string.LOCATION_NOT_YET_AVAILABLE;
}
