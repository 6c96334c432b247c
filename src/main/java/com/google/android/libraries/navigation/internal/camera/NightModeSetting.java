package com.google.android.libraries.navigation.internal.camera;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public abstract class NightModeSetting {
  /**
   * Settings URI whose changes are observed.
   */
  public static final Uri settingsUri = new Uri.Builder()
      .scheme(ContentResolver.SCHEME_CONTENT)
      .authority("google_maps_sdk_settings")
      .path("content")
      .build();

 /** Whether night mode was active when it was last checked. */
  public boolean nightMode;

  /** Determines whether night mode should be turned on. */
  private final boolean isNightMode() {
    // If an override has been set up, night mode is forced.
    if (this.hasNightModeOverride()) {
      return true;
    }

    // Masks the uiMode night bits (UI_MODE_NIGHT_MASK, 0x30) and compares them with
    // UI_MODE_NIGHT_YES (0x20).
    return (
        (Resources.getSystem().getConfiguration().uiMode & 48)
            == 32);
  }

  /**
   * Checks whether the night mode status has changed and updates the stored state.
   *
   * @return true if there was a change.
   */
  public final boolean refreshNightMode() {
    boolean nightModeToggled = false;
    // The stored flag flips only on a real change. The return value lets callers skip work when
    // nothing changed.
    if (this.nightMode != this.isNightMode()) {
      nightModeToggled = true;
      this.nightMode = !this.nightMode;
    }
    return nightModeToggled;
  }

  /**
   * When false, the settings observer ignores change notifications.
   */
  abstract boolean isAvailable();

  abstract boolean hasNightModeOverride();
}
