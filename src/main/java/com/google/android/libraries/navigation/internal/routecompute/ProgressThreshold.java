/*
 * Holds one progress threshold: a remaining distance in meters, a remaining duration in seconds,
 * and the listener to notify when either is reached.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.routeapi.ThresholdListener;

/** Distance and Duration based threshold for notifying clients about progression updates. */

final class ProgressThreshold {

  public final int durationThreshold;

  public final int distanceThreshold;

  public final ThresholdListener listener;

  /**
   * Arguments come distance first, the reverse of the field order; RouteTracker treats a value of
   * 0 as unset.
   */
  public ProgressThreshold(int distanceThreshold, int durationThreshold, ThresholdListener listener) {
    this.durationThreshold = durationThreshold;
    this.distanceThreshold = distanceThreshold;
    this.listener = listener;
  }
}
