package com.google.android.libraries.navigation.internal.stroke;

/**
 * Whether something is placed relative to the world or to the screen.
 */
public enum RelativeMode {
  /**
   * WORLD_RELATIVE has ordinal 0 and SCREEN_RELATIVE has ordinal 1.
   */
  WORLD_RELATIVE, SCREEN_RELATIVE
}
