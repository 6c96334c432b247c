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
  DISTANCE
}
