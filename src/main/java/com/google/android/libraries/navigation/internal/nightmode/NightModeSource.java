package com.google.android.libraries.navigation.internal.nightmode;

/** Interface for accessing the information about current night mode. */
public interface NightModeSource {
  /**
   * Returns true when the night theme is the one in use.
   */
  boolean isNightMode();
}
