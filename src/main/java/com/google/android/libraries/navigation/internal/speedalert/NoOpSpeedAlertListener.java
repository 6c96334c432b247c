package com.google.android.libraries.navigation.internal.speedalert;

// Listener used when a null listener is set; ignores all events.
final class NoOpSpeedAlertListener implements SpeedAlertListener {

  /**
   * Single shared instance that lets setListener avoid storing null.
   */
  public static final SpeedAlertListener INSTANCE = new NoOpSpeedAlertListener();

  private NoOpSpeedAlertListener() {
  }

  @Override
  public final void onOverLimitChanged(float percent, SpeedAlertState.AlertLevel level) {
  }
}
