package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.locator.b;

/**
 * Extends b, so an owner can be passed wherever b is accepted.
 */
public interface NightModeOwner extends b {
  /** Returns the night mode controller. */
  NightModeController getController();
}
