package com.google.android.libraries.navigation.internal.nightmode;

/** Receives night mode information from a {@link NightModeController}. */
public interface NightModeListener {
  /** Sets the {@link NightModeController} for this object. */
  void attach(NightModeController controller);

  /** Whether this object is attached or not. */
  boolean isAttached();

  /** Whether night mode is on for the listener. */
  boolean isDark();

  /** Notifies that the theme was changed. */
  void onThemeChanged();
}
