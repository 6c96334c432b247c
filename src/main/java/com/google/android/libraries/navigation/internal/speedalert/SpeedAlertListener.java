package com.google.android.libraries.navigation.internal.speedalert;

/**
 * Receives how far the vehicle is over the speed limit and the alert level reached.
 */
public interface SpeedAlertListener {

  /**
   * Notifies the consumer of the vehicle speed relative to the speed limit.
   *
   * @param percentageOverSpeedLimit The percentage by which the vehicle's speed exceeds the speed
   *     limit, 0 at or under the speed limit, or -1 if the speed limit is unknown.
   * @param level The alert level now active, or {@code NONE} if no alert applies.
   */
  void onOverLimitChanged(float percentageOverSpeedLimit, SpeedAlertState.AlertLevel level);
}
