/*
 * Holds drawable resource ids for the refresh icon and the blank waypoint. Each id must be
 * resolved through Android Resources.
 */
package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

/** The Android drawable R references. */
public final class NavDrawables {
  public final static int refreshIcon = R.drawable.quantum_ic_refresh_white_24;
  public final static int waypointBlank = R.drawable.waypoint_blank;
}
