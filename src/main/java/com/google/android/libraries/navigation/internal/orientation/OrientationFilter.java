package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.libraries.navigation.internal.geometry.Quaternion;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.TimeUnit;

/**
 * A filter that fuses gyroscope readings with rotation matrix readings to provide smooth and
 * stable heading estimates. Subclasses must implement {@link #computeAzimuth(int, float[])} to
 * compute the heading from rotation matrices.
 */
public abstract class OrientationFilter {

  private static final b logger = b.a("com/google/android/libraries/navigation/internal/ei/a");
  public float heading;
  /**
   * Row-major 3x3 identity. It is cloned on use, so writes to gyroMatrix never alter this shared
   * constant.
   */
  private static final float[] IDENTITY =
      new float[] {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
  private float azimuth;
  private final float[] gyroReading = new float[3];
  private final Quaternion gyroState = new Quaternion();

  // Scratch space variable used in calculations per update rather than allocated repeatedly.
  public final Quaternion integrator = new Quaternion();
  public float[] gyroMatrix = new float[9];
  public final Quaternion fused = new Quaternion();
  public final float[] fusedMatrix = new float[9];
  private final Quaternion accelState = new Quaternion();
  /**
   * Stays null until the first rotation matrix arrives. Until then updateOrientation does nothing,
   * so integration never starts without an absolute reading to seed the fused state.
   */
  public float[] latestMatrix = null;
  /**
   * Long.MIN_VALUE marks "no reading yet" for these timestamps.
   */
  private long lastSensorTime = Long.MIN_VALUE;
  private long lastGyroTime = Long.MIN_VALUE;
  private long lastCorrectionTime = Long.MIN_VALUE;
  public boolean initialized = false;
  /** Whether a corrected pose estimate has been computed since the last reset. */
  private boolean hasEstimate = false;
  /**
   * Weight given to the absolute reading in each correction. At 0.02, each correction moves the
   * fused state a small step toward accelState.
   */
  private float gain = 0.02f;
  private TimeStepEstimator timeEstimator = null;
  public AccuracyEstimator accuracy = null;
  public float fieldStrength = Float.NaN;
  public long lastCheckTime = 0L;
  private float smoothedAccuracy = Float.NaN;

  /**
   * Resets the filter.
   */
  private void reset() {
    // latestMatrix is kept, so the next gyro step reinitializes fused from the last absolute
    // reading. Clearing timeEstimator makes step timing restart.
    gyroState.setIdentity();
    fused.setIdentity();
    initialized = false;
    hasEstimate = false;
    lastCorrectionTime = Long.MIN_VALUE;
    gain = 0.02f;
    timeEstimator = null;
  }

  private void clearLatest() {
    latestMatrix = null;
    lastSensorTime = Long.MIN_VALUE;
  }

  /**
   * Notifies the filter of a change in user location and resets the filter state.
   *
   * @param latitude the new latitude
   * @param longitude the new longitude
   * @param altitude the new altitude
   * @param time the time in milliseconds since the Unix epoch
   */
  public final void setLocation(float latitude, float longitude, float altitude, Long time) {
    // Unlike updateLocation, this also drops the latest matrix, so the filter waits for a fresh
    // rotation matrix. It also clears the smoothed accuracy, which stays NaN until the estimator
    // is ready again.
    reset();
    clearLatest();
    onLocationChanged(latitude, longitude, altitude, time);
    smoothedAccuracy = Float.NaN;
  }

  /**
   * Notifies the filter of a change in user location. This can be used to avoid a full filter reset
   * in cases where the location change is believed to be minor.
   *
   * @param latitude the new latitude
   * @param longitude the new longitude
   * @param altitude the new altitude
   * @param time the time in milliseconds since the Unix epoch
   */
  public final void updateLocation(float latitude, float longitude, float altitude, Long time) {
    // No reset: the integrated state and smoothed accuracy are kept.
    onLocationChanged(latitude, longitude, altitude, time);
  }

  /**
   * Gives the filter a new gyroscope reading, with its timestamp in nanoseconds, and uses it to
   * update the pose estimate.
   */
  public final void updateGyroscope(
      float[] gyroReading,
      long timeNanos,
      int displayRotation) {

    // If there's a gap of more than a second since the last gyro reading, the integrated
    // orientation change would be unreliable, so reset the filter.
    if (lastGyroTime > 0
        && TimeUnit.NANOSECONDS.toSeconds(timeNanos - lastGyroTime) > 1) {
      // lastGyroTime starts at Long.MIN_VALUE, so the first reading never resets. toSeconds
      // truncates, so a 1.9 s gap yields 1 and keeps the state; only gaps of 2 s or more reset.
      reset();
    }
    // Copied so the caller may reuse its array. Only the first three values are read.
    System.arraycopy(gyroReading, 0, this.gyroReading, 0, this.gyroReading.length);
    lastGyroTime = timeNanos;
    updateOrientation(timeNanos, displayRotation);
  }

  /**
   * Updates the filter with the given rotation matrix and performs the filter correction steps in
   * response.
   */
  public final void updateRotationMatrix(
      float[] rotationMatrix,
      long timeNanos,
      int displayRotation) {
    if (latestMatrix == null) {
      latestMatrix = new float[9];
    }
    // Needs at least nine values, a 3x3 matrix. The buffer is allocated once and then overwritten
    // in place.
    System.arraycopy(rotationMatrix, 0, latestMatrix, 0, 9);
    lastSensorTime = timeNanos;
    // accelState is the absolute target that applyCorrection pulls the fused state toward.
    accelState.setFromRotationMatrix(latestMatrix);
    if (accuracy != null) {
      azimuth = computeAzimuth(displayRotation, latestMatrix);
      accuracy.updateAccel(azimuth, lastSensorTime);
    }
    applyCorrection(timeNanos);
  }

  /**
   * Pulls the fused state toward the latest absolute reading by the current gain. Does nothing
   * before initialization or before any rotation matrix arrives.
   */
  protected final void applyCorrection(long timeNanos) {
    // Avoid correcting more often than every 30ms.
    if (!initialized
        || latestMatrix == null
        || (lastCorrectionTime != Long.MIN_VALUE
            && timeNanos - lastCorrectionTime < TimeUnit.MILLISECONDS.toNanos(30))) {
      return;
    }
    // Restored on every call, so a zero gain from a low-confidence step does not persist.
    gain = 0.02f;

    if (accuracy != null && accuracy.isReady()) {
      float err = accuracy.getConfidence();
      if (Float.isNaN(smoothedAccuracy)) {
        smoothedAccuracy = err;
      } else {
        // Old value weighted 0.988: old 20 and new 80 give 20.72.
        smoothedAccuracy = MathUtils.lerp(0.988f, smoothedAccuracy, err);
      }
      // If the heading estimate is very inaccurate, don't correct at all.
      if (err >= 40) {
        // With gain 0 the state is unchanged, but hasEstimate and lastCorrectionTime are still
        // updated below.
        gain = 0.0f;
      }
    }
    // q and -q are the same rotation. Flipping into the same hemisphere keeps the interpolation on
    // the short path.
    if (fused.dot(accelState) < 0) {
      accelState.scale(-1.0f);
    }
    Quaternion fusedMat = fused.interpolate(
        fused, accelState, gain);
    // Renormalized so rounding does not drift it away from a unit rotation.
    fusedMat.normalize(fusedMat);
    hasEstimate = true;
    lastCorrectionTime = timeNanos;
  }

  /** Returns the latest fused orientation matrix, if it's considered recent. */
  public final float[] getFusedMatrix(long currentTimeMillis) {
    // Returns the shared fusedMatrix buffer, which later calls overwrite. Returns null when there
    // is no recent estimate.
    if (isRecent(currentTimeMillis)) {
      fused.toRotationMatrix(fusedMatrix);
      return fusedMatrix;
    }

    return null;
  }

  /** Returns true if we have an averaged confidence measurement available. */
  private boolean hasAccuracy() {
    return !Float.isNaN(smoothedAccuracy);
  }

  /**
   * Gives the filter a magnetometer reading with its sensor accuracy and performs the filter
   * correction cycle in response.
   */
  public final void updateAccelerometer(float[] magneticField, int sensorAccuracy,
      long timeNanos) {
    if (accuracy != null) {
      // Uses only the first three components.
      float mag = magnitude(magneticField);
      accuracy.updateMagnetic(mag, sensorAccuracy, timeNanos);
    }

    applyCorrection(timeNanos);
  }

  /**
   * Returns true if there is a pose estimate calculated within the last second.
   *
   * @param currentTimeMillis the current time in milliseconds
   */
  public final boolean isRecent(long currentTimeMillis) {
    // False from every reset until a correction has run.
    if (!hasEstimate) {
      return false;
    }
    // If the sensor timestamp is more than 1 second old, consider it old.
    return TimeUnit.MILLISECONDS.toSeconds(
            currentTimeMillis - TimeUnit.NANOSECONDS.toMillis(lastSensorTime)) <= 1;
  }

  /**
   * Gets a smoothed version of the filtered confidence metric as a value from 0 (perfect) to 180
   * (unknown or useless).
   */
  public final float getSmoothedAccuracy() {
    return hasAccuracy() ? smoothedAccuracy : Float.NaN;
  }

  /**
   * Integrates the latest gyroscope reading into the orientation state and updates the heading.
   *
   * @param timeNanos the time of the reading in nanoseconds
   */
  protected void updateOrientation(long timeNanos, int displayRotation) {
    long currentTreTimeMillis = TimeUnit.NANOSECONDS.toMillis(timeNanos);

    // Gyro readings are ignored until an absolute matrix exists to seed the fused state.
    if (latestMatrix == null) {
      return;
    }

    // First step after a reset: the gyro-only state starts at identity with heading 0, and fused
    // starts at the absolute matrix. Nothing is integrated yet because there is no previous
    // timestamp.
    if (!initialized) {
      gyroMatrix = IDENTITY.clone();
      gyroState.setFromRotationMatrix(gyroMatrix);
      heading = 0.0f;
      timeEstimator = new TimeStepEstimator(timeNanos);

      // Start the fused state at the latest rotation matrix.
      System.arraycopy(latestMatrix, 0, fusedMatrix, 0, 9);
      fused.setFromRotationMatrix(fusedMatrix);
      initialized = true;
    } else {
      integrator.setIdentity();
      // initialized and timeEstimator are set and cleared together, so timeEstimator is non-null
      // here.
      integrator.setFromAngularVelocity(gyroReading, ak.a(timeEstimator).nextStep(timeNanos));
      // The same increment goes to both states, so fused follows the gyro between corrections.
      Quaternion gyroMat = gyroState.multiply(gyroState, integrator);
      gyroMat.normalize(gyroMat);
      Quaternion fusedMat = fused.multiply(fused, integrator);
      fusedMat.normalize(fusedMat);
      gyroState.toRotationMatrix(gyroMatrix);
      // Heading from the gyro-only state, not from the fused state.
      heading = computeAzimuth(displayRotation, gyroMatrix);
      if (accuracy != null) {
        accuracy.updateGyroHeading(heading, currentTreTimeMillis);
      }
      // Runs at most about once per second of sensor time.
      if (currentTreTimeMillis - lastCheckTime > 1000) {
        fused.toRotationMatrix(fusedMatrix);
        computeAzimuth(displayRotation, fusedMatrix);

        if (accuracy != null) {
          accuracy.getConfidence();
          accuracy.computeFeatures();
          accuracy.getAccelDeviation();
          accuracy.getGyroDeviation();
        }
        lastCheckTime = currentTreTimeMillis;
      }
      applyCorrection(timeNanos);
    }
  }

  /**
   * Computes the L2 norm of the provided vector.
   */
  private static float magnitude(float[] vector) {
    return (float)
        Math.sqrt((vector[0] * vector[0]) + (vector[1] * vector[1]) + (vector[2] * vector[2]));
  }

  /**
   * Computes this filter's current azimuth from the given state matrix.
   */
  protected abstract float computeAzimuth(int displayRotation, float[] matrix);

  /**
   * Implemented by subclasses to initialize the filter and respond to location changes.
   */
  protected abstract void onLocationChanged(float latitude, float longitude, float altitude,
      long timeMillis);
}
