package com.google.android.libraries.navigation.internal.speedalert;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting.DistanceUnit;
import com.google.android.libraries.navigation.internal.speedalert.SpeedAlertState.AlertLevel;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.EnumMap;
import java.util.Map;

/**
 * Tracks the speed alert thresholds and how long the vehicle has been over the minor threshold.
 */
final class SpeedAlertThreshold {

  // Alert thresholds, as percentages over the speed limit, keyed by alert level.
  private final Map<AlertLevel, Float> thresholds = new EnumMap<>(AlertLevel.class);

  // Tracks the system clock time when the vehicle speed last reached the minor speed alert
  // threshold (the starting point from which the vehicle was considered to be speeding).
  private ah<Long> alertStartTime =
      (ah<Long>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;

  // Time in seconds the vehicle must stay over the minor threshold before a major alert.
  public ah<Double> delaySeconds =
      (ah<Double>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;

  // Receives the percentage over the speed limit and the alert level.
  private SpeedAlertListener listener = DefaultSpeedAlertListener.INSTANCE;

  // Sets the listener; null installs a listener that ignores events.
  final void setListener(SpeedAlertListener listener) {
    // Keeps the listener non-null so that reset and update can call it without checks.
    this.listener = listener == null ? NoOpSpeedAlertListener.INSTANCE : listener;
  }

  // Stores the threshold, as a percentage over the speed limit, for the given alert level.
  final void putThreshold(AlertLevel level, float threshold) {
    thresholds.put(level, threshold);
  }

  // Removes the threshold for the given alert level.
  final void removeThreshold(AlertLevel level) {
    thresholds.remove(level);
  }

  // Sets the amount of continuous over speed limit time before firing an alert in seconds.
  final void setDelaySeconds(double seconds) {
    delaySeconds = ah.b(seconds);
  }

  // Clears the alert start time and reports that no alert is active.
  final void reset() {
    alertStartTime = (ah<Long>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    // Reports -1, the same value update reports for an unknown limit.
    listener.onOverLimitChanged(-1, AlertLevel.NONE);
  }

  // Computes the minor alert threshold using the given posted speed limit.
  private static int minorOffset(int speedLimit, DistanceUnit distanceUnit) {
    // Example: a limit of 50 gives 55 with MILES and 60 otherwise. Every unit other than MILES
    // takes the larger offset.
    return speedLimit + (distanceUnit == DistanceUnit.MILES ? 5 : 10);
  }

  // Computes the major alert threshold using the given posted speed limit.
  private static int majorOffset(int speedLimit, DistanceUnit distanceUnit) {
    // Example: a limit of 50 gives 60 with MILES and 70 otherwise.
    return speedLimit + (distanceUnit == DistanceUnit.MILES ? 10 : 20);
  }

  // Scales the posted speed limit by the given percentage.
  private static float scaleThreshold(float scale, int speedLimit) {
    // Example: scale 10 with limit 50 gives 110 * 50 / 100 = 55. A negative scale puts the
    // threshold under the limit, and float math keeps fractions.
    return (scale + 100F) * speedLimit / 100F;
  }

  //
  // Speed Alert State Dispatch Methods
  //

  /**
   * Updates the alert state for the current speed.
   *
   * <p>When a delay is configured and a minor threshold is set, the alert start time is recorded
   * once the speed reaches the minor threshold with a known speed limit, and cleared when the
   * speed drops below it or the speed limit becomes unknown. The listener is then told how far
   * over the speed limit the vehicle is and which alert level has been reached.
   *
   * @param vehicleSpeed The speed of the car in {@code MPH} or {@code KPH} (units match {@code
   *     postedSpeedLimit}).
   * @param postedSpeedLimit The posted speed limit for the current road segment in {@code MPH} or
   *     {@code KPH}, or -1 if unknown.
   * @param distanceUnit The distance units in {@code KPH} or {@code MPH}.
   */
  final void update(float vehicleSpeed, int postedSpeedLimit, DistanceUnit distanceUnit) {
    // Both thresholds are read once so every branch below sees the same values.
    Float major = thresholds.get(AlertLevel.MAJOR);
    Float minor = thresholds.get(AlertLevel.MINOR);

    // Values reported when the speed limit is unknown.
    float alertValue = -1;
    AlertLevel alertLevel = AlertLevel.NONE;

    // If a pending alert delay is configured, start or stop accruing alert time.
    if (delaySeconds.a() && minor != null) {
      // With a limit of -1 this value is meaningless, but hasPostedSpeedLimit then blocks the
      // start and forces a clear.
      float minorSpeed = scaleThreshold(minor, postedSpeedLimit);

      boolean hasPostedSpeedLimit = postedSpeedLimit != -1;

      // Start accruing time once the speed reaches the minor threshold.
      if (hasPostedSpeedLimit && !alertStartTime.a() && vehicleSpeed >= minorSpeed) {
        // Set only when no start time exists, so later calls over the threshold keep the first
        // time and the delay checked in isAlert keeps growing.
        alertStartTime = ah.b(SystemClock.elapsedRealtime());
      }
      // Reset start time if the speed limit goes unknown or the driver slows below the minor speed
      // alert threshold.
      else if (alertStartTime.a() && (vehicleSpeed < minorSpeed || !hasPostedSpeedLimit)) {
        alertStartTime = (ah<Long>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
      }
    }

    // Without a known speed limit, report that no alert applies.
    if (postedSpeedLimit == -1) {
      // The timer bookkeeping runs before this return, so an unknown limit still clears a pending
      // start time.
      listener.onOverLimitChanged(alertValue, alertLevel);
      return;
    }

    // At or under the speed limit, report zero percent over.
    if (vehicleSpeed <= (float) postedSpeedLimit) {
      // Speeds at or under the limit never get an alert level, even when a negative percentage
      // puts a threshold below the limit.
      listener.onOverLimitChanged(0, AlertLevel.NONE);
      return;
    }

    // The configured percentage thresholds apply only when both are set; otherwise fixed offsets
    // over the speed limit are used.
    float majorSpeed =
        major != null && minor != null
            ? scaleThreshold(major, postedSpeedLimit)
            : majorOffset(postedSpeedLimit, distanceUnit);
    float minorSpeed =
        major != null && minor != null
            ? scaleThreshold(minor, postedSpeedLimit)
            : minorOffset(postedSpeedLimit, distanceUnit);

    // Picks the highest alert level whose threshold the speed reaches.
    if (vehicleSpeed >= majorSpeed) {
      alertLevel = AlertLevel.MAJOR;
    } else if (vehicleSpeed >= minorSpeed) {
      alertLevel = AlertLevel.MINOR;
    }

    // Transform the speed value above the posted limit to a percentage.
    float alertPercent = 100F * (vehicleSpeed - postedSpeedLimit) / postedSpeedLimit;
    listener.onOverLimitChanged(alertPercent, alertLevel);
  }

  /**
   * Checks whether the speed reaches the minor alert threshold.
   *
   * @param vehicleSpeed The speed of the car in {@code MPH} or {@code KPH} (units match {@code
   *     postedSpeedLimit}).
   * @param postedSpeedLimit The posted speed limit for the current road segment in {@code MPH} or
   *     {@code KPH}.
   * @param distanceUnit The distance units in {@code KPH} or {@code MPH}.
   */
  final boolean isMinorAlert(int vehicleSpeed, int postedSpeedLimit, DistanceUnit distanceUnit) {
    Float major = thresholds.get(AlertLevel.MINOR);
    if (major != null) {
      // Uses the minor percentage alone, unlike update, which uses offsets unless both percentages
      // are set.
      return vehicleSpeed >= scaleThreshold(major, postedSpeedLimit);
    }
    return vehicleSpeed >= minorOffset(postedSpeedLimit, distanceUnit);
  }

  /**
   * Checks whether the speed reaches the major alert threshold. With a configured major
   * threshold, the alert also fires once the speed has stayed over the minor threshold for
   * longer than the configured delay.
   *
   * @param vehicleSpeed The speed of the car in {@code MPH} or {@code KPH} (units match {@code
   *     postedSpeedLimit}).
   * @param postedSpeedLimit The posted speed limit for the current road segment in {@code MPH} or
   *     {@code KPH}.
   * @param distanceUnit The distance units in {@code KPH} or {@code MPH}.
   */
  final boolean isAlert(int vehicleSpeed, int postedSpeedLimit, DistanceUnit distanceUnit) {
    Float major = thresholds.get(AlertLevel.MAJOR);
    if (major != null) {
      // Reaching the major percentage fires at once, whatever the delay.
      if (vehicleSpeed >= scaleThreshold(major, postedSpeedLimit)) {
        return true;
      }
      // Example: a delay of 2.5 seconds is 2500 ms, so this fires once 2500 ms have passed since
      // the start time. With no start time recorded by update, it is false.
      return delaySeconds.a()
          && alertStartTime.a()
          && SystemClock.elapsedRealtime() - alertStartTime.b() >= delaySeconds.b() * 1000.0;
    }
    // Without a major percentage the delay never applies.
    return vehicleSpeed >= majorOffset(postedSpeedLimit, distanceUnit);
  }
}
