package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.apps.gmm.map.api.model.AngleUtils;
import com.google.android.libraries.navigation.internal.agn.bc;
import com.google.android.libraries.navigation.internal.agn.dn;

import java.util.Iterator;

/**
 * Estimates the accuracy of the heading from an {@link OrientationFilter} as a number from 0 (best)
 * to 180 (worst).
 */
public final class AccuracyEstimator {

  /**
   * NaN in these fields means no value since the last setExpectedField.
   */
  private float magnetometerAccuracy = Float.NaN;
  /**
   * Holds a running average of field magnitude.
   */
  private float deviation = Float.NaN;
  private long lastMagTime = Long.MIN_VALUE;
  private float gyroHeading = Float.NaN;
  private long lastGyroTime = Long.MIN_VALUE;
  private float accelHeading = Float.NaN;
  private long lastAccelTime = Long.MIN_VALUE;
  private long lastCheckTime = Long.MIN_VALUE;
  private float previousGyroHeading = Float.NaN;
  private float previousAccelHeading = Float.NaN;

  /**
   * Each window takes at most one entry per 500 ms, so a full window of 10 spans at least 4.5 s.
   */
  private final FloatRingBuffer gyroDiffWindow = new FloatRingBuffer(10);
  private final FloatRingBuffer accelDiffWindow = new FloatRingBuffer(10);
  private final FloatRingBuffer deviationWindow = new FloatRingBuffer(10);

  /**
   * Chooses between the primary and secondary weights in weightedScore.
   */
  private boolean usable = true;

  private final bc<AccuracyMetric> features = new bc<>();

  private float expectedField = 45.0f;

  private final bc<AccuracyMetric> primaryRef;
  private final bc<AccuracyMetric> secondaryRef;

  private static final bc<AccuracyMetric> primaryWeights = new bc<>();

  /**
   * The secondary model has only magnetic features, so it still scores when heading agreement is
   * judged unreliable.
   */
  private static final bc<AccuracyMetric> secondaryWeights;

  /**
   * Creates an estimator using the default linear model weights and an expected field strength of
   * 45 microtesla.
   */
  public AccuracyEstimator() {
    primaryRef = primaryWeights;
    secondaryRef = secondaryWeights;
  }

  /**
   * Creates an estimator with the given expected field strength, using the default linear model
   * weights.
   */
  public AccuracyEstimator(
      float expectedField, bc<AccuracyMetric> primary, bc<AccuracyMetric> secondary) {
    this.expectedField = expectedField;
    primaryRef = primaryWeights;
    secondaryRef = secondaryWeights;
  }

  /**
   * Resets the error state of the filter and sets the expected magnetic field strength.
   */
  public void setExpectedField(float ideal) {
    // Setting size to 0 empties the windows, so isReady stays false until each refills to 10.
    // Timestamps are kept.
    magnetometerAccuracy = Float.NaN;
    deviation = Float.NaN;
    gyroHeading = Float.NaN;
    accelHeading = Float.NaN;
    previousGyroHeading = Float.NaN;
    previousAccelHeading = Float.NaN;
    gyroDiffWindow.size = 0;
    accelDiffWindow.size = 0;
    deviationWindow.size = 0;
    expectedField = ideal;
    usable = true;
  }

  /** Adds a new reading from the gyroscope-based heading. */
  public void updateGyroHeading(float heading, long timeMillis) {
    if (Float.isNaN(heading)) {
      return;
    } else if (!Float.isNaN(gyroHeading)) {
      // Blended on the wrapped difference, so headings on either side of ±180 stay close. The
      // result is wrapped to [-180, 180).
      float diff = AngleUtils.angleDifference(heading, gyroHeading);
      gyroHeading = MathUtils.wrapAngle(diff * 0.7f + heading, -180, 180);
    } else {
      gyroHeading = heading;
    }
    lastGyroTime = timeMillis;
  }

  /** Returns true if there are enough observations for features to be useful. */
  public boolean isReady() {
    // All three windows must be full and both magnetic values present.
    return gyroDiffWindow.size == 10
        && accelDiffWindow.size == 10
        && deviationWindow.size == 10
        && !Float.isNaN(magnetometerAccuracy)
        && !Float.isNaN(deviation);
  }

  /** Adds new magnetometer observations used to update deviation and accuracy metrics. */
  public void updateMagnetic(float mag, float accuracy, long timeMillis) {
    if (Float.isNaN(mag) || Float.isNaN(accuracy)) {
      return;
    } else if (!Float.isNaN(magnetometerAccuracy)) {
      // Old value weighted 0.8: old 3 and new 1 give 2.6.
      magnetometerAccuracy = MathUtils.lerp(0.8f, magnetometerAccuracy, accuracy);
    } else {
      magnetometerAccuracy = accuracy;
    }

    if (!Float.isNaN(deviation)) {
      // Smooth the field strength with a running average.
      deviation = MathUtils.lerp(0.8f, deviation, mag);
    } else {
      deviation = mag;
    }
    lastMagTime = timeMillis;
    // Recording is throttled to one entry per 500 ms.
    recordDiffs(timeMillis);
  }

  /** Adds a new reading from the accelerometer-based heading. */
  public void updateAccel(float heading, long timeMillis) {
    if (Float.isNaN(heading)) {
      return;
    } else if (!Float.isNaN(accelHeading)) {
      float diff = AngleUtils.angleDifference(heading, accelHeading);
      accelHeading = MathUtils.wrapAngle(diff * 0.7f + heading, -180, 180);
    } else {
      accelHeading = heading;
    }
    lastAccelTime = timeMillis;
    recordDiffs(timeMillis);
  }

  /**
   * Returns a confidence metric. Lower is better, from 0 (perfect) to 180 (unknown or
   * useless). We return -1 if the filter is not ready.
   */
  public float getConfidence() {
    if (!isReady()) {
      // -1 is a sentinel for "not ready", not a score.
      return -1.0f;
    }
    return weightedScore(computeFeatures());
  }

  /** Computes the weighted score of the given features, clamped to [0, 180]. */
  private float weightedScore(bc<AccuracyMetric> features) {
    // Metrics missing from a weight map add nothing to that total.
    Iterator iterator = ((dn) features.keySet()).a();
    float primaryTotal = 0.0f;
    float secondaryTotal = 0.0f;
    while (iterator.hasNext()) {
      AccuracyMetric metric = (AccuracyMetric) iterator.next();
      if (primaryRef.containsKey(metric)) {
        primaryTotal += primaryRef.b(metric) * features.b(metric);
      }
      if (secondaryRef.containsKey(metric)) {
        secondaryTotal += secondaryRef.b(metric) * features.b(metric);
      }
    }
    // The primary total is used only when usable and the secondary total is within [30, 60];
    // otherwise the secondary total is used.
    float conf = usable && !(secondaryTotal < 30) && !(secondaryTotal > 60) ? primaryTotal
        : secondaryTotal;
    return Math.min(Math.max(conf, 0), 180);
  }

  /** Returns all features of the internal data model. */
  bc<AccuracyMetric> computeFeatures() {
    // The same map instance is cleared and returned on every call, so a returned map changes on
    // the next call.
    features.clear();
    if (Float.isNaN(magnetometerAccuracy)
        || Float.isNaN(deviation)
        || gyroDiffWindow.size != 10
        || accelDiffWindow.size != 10
        || deviationWindow.size != 10) {
      return features; // Empty
    }
    // Assume usable until one of the checks below says otherwise.
    usable = true;

    // Compute features and add them to the map.
    features.a(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, magnetometerAccuracy < 2.5f ? 3f : 1f);
    float magnitudeDiff = expectedField - deviation;
    // A weaker-than-expected field counts double. With 45 expected, a reading of 40 gives 10 and a
    // reading of 50 gives 5.
    float magnitudeDiffMicroT = Math.abs(magnitudeDiff > 0 ? magnitudeDiff * 2 : magnitudeDiff);
    features.a(
        AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, magnitudeDiffMicroT);
    // This is a standard deviation: the square root of the window variance.
    float deviationVariance = (float) Math.sqrt(deviationWindow.variance());
    features.a(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, deviationVariance);
    features.a(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        deviationVariance * magnitudeDiffMicroT);

    // Mark the estimate unusable if the recent heading changes look unreliable.
    double accelDev = Math.sqrt(accelDiffWindow.variance());
    double gyroDev = Math.sqrt(gyroDiffWindow.variance());
    // Unusable when accelerometer changes barely vary and gyro changes are either nearly flat or
    // extremely spread.
    if (accelDev < 3 && (gyroDev < 5 || gyroDev > 300)) {
      usable = false;
    }
    float correlation = MathUtils.correlation(gyroDiffWindow, accelDiffWindow);
    float rms = MathUtils.angularDistance(gyroDiffWindow, accelDiffWindow);
    // The log is at least 1 because of the floor at e. Exceeding 5.2 means the product is above
    // about 181.
    if (Math.log(Math.max((1 - correlation) * rms, Math.E)) > 5.2f) {
      usable = false;
    }

    if (correlation < -0.4f && magnitudeDiffMicroT < 30
        || correlation < -0.4f && magnitudeDiffMicroT < 30
        || correlation < -0.4f && magnetometerAccuracy == 2.5f) {
      // Such a negative correlation counts as none.
      correlation = 0;
    }
    features.a(AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, correlation);
    features.a(AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, rms);
    features.a(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        (float) Math.log(Math.max((1 - correlation) * rms, Math.E)));
    return features;
  }

  public Object getAccelDeviation() {
    return Math.sqrt(accelDiffWindow.variance());
  }

  public Object getGyroDeviation() {
    return Math.sqrt(gyroDiffWindow.variance());
  }

  /**
   * Adds the changes of {@link #gyroHeading} and {@link #accelHeading} since the previous check to
   * {@link #gyroDiffWindow} and {@link #accelDiffWindow} respectively. Also adds the current
   * {@link #deviation} value to {@link #deviationWindow} if it's not NaN.
   */
  private void recordDiffs(Long timeMillis) {
    // If less than half a second has passed since the last check, do nothing.
    if (lastCheckTime != Long.MIN_VALUE && (timeMillis - lastCheckTime) < 500) {
      return;
    }

    // Record the latest field strength.
    if (lastMagTime != Long.MIN_VALUE && !Float.isNaN(deviation)) {
      // The running magnitude is recorded even if no new reading arrived since the last check.
      deviationWindow.add(deviation);
    }

    // Record the change in gyro heading since the last check.
    if (lastGyroTime != Long.MIN_VALUE
        && !Float.isNaN(gyroHeading)
        && !Float.isNaN(previousGyroHeading)) {
      // Wrapped so a move from 179 to -179 records 2, not -358.
      gyroDiffWindow.add(MathUtils.wrapAngle(gyroHeading - previousGyroHeading, -180, 180));
    }

    // Record the change in accelerometer heading since the last check.
    boolean recentAccel = lastAccelTime != Long.MIN_VALUE && (timeMillis - lastAccelTime <= 500);
    if (recentAccel && !Float.isNaN(accelHeading) && !Float.isNaN(previousAccelHeading)) {
      accelDiffWindow.add(MathUtils.wrapAngle(accelHeading - previousAccelHeading, -180, 180));
    } else if (lastAccelTime != Long.MIN_VALUE && (timeMillis - lastAccelTime > 500)) {
      // The accelerometer heading is stale, so record a fixed marker value.
      accelDiffWindow.add(1.0f);
    }

    // Stored even when NaN, so the first record after a reset only sets the baseline.
    previousGyroHeading = gyroHeading;
    previousAccelHeading = accelHeading;
    lastCheckTime = timeMillis;
  }

  static {
    primaryWeights.a(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    primaryWeights.a(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 0.87f);
    primaryWeights.a(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 1.32f);
    primaryWeights.a(
        AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, -15.25f);
    primaryWeights.a(AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, 0.02f);
    primaryWeights.a(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF, 15.77f);
    primaryWeights.a(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, 0.02f);
    secondaryWeights = new bc<>();
    secondaryWeights.a(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    secondaryWeights.a(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 1.6f);
    secondaryWeights.a(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 3.2f);
    secondaryWeights.a(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, 0.1f);
  }
}
