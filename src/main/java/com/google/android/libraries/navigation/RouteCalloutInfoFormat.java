package com.google.android.libraries.navigation;

/**
 * Format of additional info in a route callout.
 */
public enum RouteCalloutInfoFormat {
  /** Uses the default format to present the additional info. */
  DEFAULT,

  /** Presents the additional info as time. */
  TIME,

  /** Presents the additional info as distance. */
  DISTANCE;

  static com.google.android.libraries.navigation.internal.ff.g_2 toInternalFormat(RouteCalloutInfoFormat format) {
    // A null format throws NullPointerException at this switch.
    switch (format) {
      case TIME:
        return com.google.android.libraries.navigation.internal.ff.g_2.TIME;
      case DISTANCE:
        return com.google.android.libraries.navigation.internal.ff.g_2.DISTANCE;
      default:
        // DEFAULT, and any constant added without its own case, maps to null.
        return null;
    }
  }
}
