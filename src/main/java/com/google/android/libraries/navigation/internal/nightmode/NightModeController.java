package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.wn.g_2;

/**
 * Decides whether the day or the night theme is in use.
 *
 * <p>Use {@link #isNightMode()} to find out whether night mode is currently on.
 */
public interface NightModeController extends NightModeSource {

  void setMode(ThemeMode themeMode);

  void addListener(NightModeListener listener);

  void enable();

  void disable();

  g_2<Theme> observeTheme();

  /** Mode for the night mode controller. */
  enum ThemeMode {
    AUTO,
    FORCE_DAY,
    FORCE_NIGHT,
  }

  /**
   * Each constant carries its night flag, so callers can read nightMode instead of comparing with
   * NIGHT.
   */
  enum Theme {
    DAY(false),
    NIGHT(true);

    public final boolean nightMode;

    Theme(boolean nightMode) {
      this.nightMode = nightMode;
    }
  }
}
