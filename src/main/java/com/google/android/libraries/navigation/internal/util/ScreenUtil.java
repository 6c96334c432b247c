package com.google.android.libraries.navigation.internal.util;

import android.content.res.Configuration;

/** Holds various screen-related constants and functions. */
public final class ScreenUtil {

  /** Returns whether the configuration's layout direction is right-to-left. */
  public static boolean isLargeScreen(Configuration configuration) {
      // Only the layout-direction bits of screenLayout are compared. The result is true exactly
      // when they equal the RTL value.
      return (configuration.screenLayout & Configuration.SCREENLAYOUT_LAYOUTDIR_MASK)
              == Configuration.SCREENLAYOUT_LAYOUTDIR_RTL;
  }

  /** Convert a boolean to {-1, 1}. */
  public static float booleanToSign(boolean bool) {
    // true maps to -1 and false to 1.
    return bool ? -1.0f : 1.0f;
  }
}
