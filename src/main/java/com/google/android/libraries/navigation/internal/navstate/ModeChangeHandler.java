package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.navmode.ModeChangedEvent;

/**
 * Handle the "mode changed" events from navigation.
 */
final class ModeChangeHandler {
  private final NavigationStateController controller;

  /**
   * Constructor.
   *
   * @param controller the controller to call when the mode changes.
   */
  ModeChangeHandler(NavigationStateController controller) {
    this.controller = controller;
  }

  public final void onModeChanged(
      ModeChangedEvent event) {
    // The flag is inverted: an active mode passes false to setEnabled, and an inactive one passes
    // true.
    this.controller.setEnabled(!event.active);
  }
}
