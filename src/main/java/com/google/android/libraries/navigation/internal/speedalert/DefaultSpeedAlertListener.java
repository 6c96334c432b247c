package com.google.android.libraries.navigation.internal.speedalert;

/** Initial speed alert event listener; ignores all events. */
final class DefaultSpeedAlertListener implements SpeedAlertListener {

  /**
   * Shared instance installed before any setListener call; it ignores every event.
   */
  public static final SpeedAlertListener INSTANCE = new DefaultSpeedAlertListener();

  private DefaultSpeedAlertListener() {
  }

  @Override
  public final void onOverLimitChanged(float percent, SpeedAlertState.AlertLevel level) {
  }
}
