/*
 * Maps a travel mode to a small integer id and keeps a table of all three ids.
 */
package com.google.android.libraries.navigation.internal.style;

import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Mode constants chosen by {@link TravelMode}.
 */
public final class TravelModeIds {

  public static final int DEFAULT_MODE = 1;
  public static final int WALK_MODE = 2;
  public static final int OTHER_MODE = 3;


  private static final int[] ALL_MODES = buildAllModes();

  public static int modeFor(TravelMode travelMode) {
    // Only WALK yields 2; every other value, null included, falls through to DEFAULT_MODE.
    if (travelMode == TravelMode.WALK) {
      return WALK_MODE;
    }
    return DEFAULT_MODE;
  }
  private static int[] buildAllModes() {
    return new int[] {
      DEFAULT_MODE, WALK_MODE, OTHER_MODE
    };
  }
}
