package com.google.android.libraries.navigation.internal.options;

/**
 * The type of map to show.
 */
public enum MapMode {

  /** The default map mode. */
  DEFAULT(false),

  /** A map view mode. */
  MAP_VIEW(false),

  /** Navigation mode. */
  NAVIGATION(true);

  // The flag is not stored.
  MapMode(boolean isDynamic) {}
}
