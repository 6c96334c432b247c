/*
 * Builds heading estimates from the rotation vector sensor. It derives the expected magnetic field
 * strength from the location and uses it to configure the accuracy estimator. Each rotation vector
 * reading rotates the fused state by the change since the previous reading. The reading's own
 * azimuth goes to the estimator as the gyro heading, and then the correction step runs. Readings
 * are ignored until updateRotationMatrix has supplied a matrix.
 */
package com.google.android.libraries.navigation.internal.orientation;

import android.hardware.GeomagneticField;
import android.hardware.SensorManager;
import android.view.Surface;

import com.google.android.libraries.navigation.internal.geometry.Quaternion;

import java.util.concurrent.TimeUnit;

/** An orientation filter that uses the device's rotation vector sensor. */
public final class RotationVectorFilter extends OrientationFilter {

  private final float[] quaternion = new float[4];
  private final Quaternion quatState = new Quaternion();
  private final Quaternion quatCurrent = new Quaternion();

  /** Constructs an instance of this class with the given starting device location. */
  public RotationVectorFilter(
      float latitude, float longitude, float altitude, long currentTimeMillis) {
    onLocationChanged(latitude, longitude, altitude, currentTimeMillis);
  }

  @Override
  protected final void onLocationChanged(
      float latitude, float longitude, float altitude, long currentTimeMillis) {
    // The default of 45 is kept when any coordinate is NaN or the altitude is negative;
    // fieldStrength is then left unchanged.
    float ideal = 45.0f;
    if (!Float.isNaN(latitude)
        && !Float.isNaN(longitude)
        && !Float.isNaN(altitude)
        && altitude >= 0) {
      // GeomagneticField reports nanotesla, so dividing by 1000 gives microtesla: 50000 nT becomes
      // 50.
      ideal =
          (float)
              (new GeomagneticField(latitude, longitude, altitude, currentTimeMillis)
                      .getFieldStrength()
                  / 1000.0);
      fieldStrength = ideal;
    }
    // On the first call, from the constructor, no estimator exists yet. Later calls reuse the
    // estimator, and setExpectedField clears its smoothed state and windows.
    if (accuracy == null) {
      accuracy = new AccuracyEstimator(ideal, null, null);
    } else {
      accuracy.setExpectedField(ideal);
    }
  }

  /** Gives the filter a rotation vector sensor reading and update the pose estimate. */
  public final void updateRotationVector(
      float[] vector,
      long timeNanos,
      int displayRotation) {
    final long currentTimeMillis = TimeUnit.NANOSECONDS.toMillis(timeNanos);

    if (latestMatrix == null || accuracy == null) {
      return;
    }

    // Quaternion representation of the Rotation Vector.
    SensorManager.getQuaternionFromVector(quaternion, vector);
    // getQuaternionFromVector writes the scalar part first; it is moved to the last argument of
    // set.
    quatCurrent.set(quaternion[1], quaternion[2], quaternion[3], quaternion[0]);

    // The first accepted reading only seeds the fused state and the reference quaternion; no
    // heading or correction is produced.
    if (!initialized) {
      // Start the fused state at the latest rotation matrix.
      System.arraycopy(latestMatrix, 0, fusedMatrix, 0, 9);
      fused.setFromRotationMatrix(fusedMatrix);
      quatState.copyFrom(quatCurrent);
      initialized = true;
    } else {
      // integrator becomes the rotation from the previous to the current sensor quaternion.
      // Applying it to fused makes fused follow the sensor's motion, while applyCorrection pulls
      // fused toward the accelerometer state.
      integrator.setRotationBetween(quatState, quatCurrent);
      quatState.copyFrom(quatCurrent);
      Quaternion fusedMat = fused.multiply(fused, integrator);
      fusedMat.normalize(fusedMat);
      SensorManager.getRotationMatrixFromVector(gyroMatrix, vector);
      heading = computeAzimuth(displayRotation, gyroMatrix);
      accuracy.updateGyroHeading(heading, currentTimeMillis);

      // This block runs at most about once per second, and the azimuth it computes is discarded.
      if (currentTimeMillis - lastCheckTime > 1000) {
        fused.toRotationMatrix(fusedMatrix);
        computeAzimuth(displayRotation, fusedMatrix);

        lastCheckTime = currentTimeMillis;
      }
      applyCorrection(timeNanos);
    }
  }

  @Override
  protected final float computeAzimuth(int displayRotation, float[] matrix) {
    float heading;
    // Takes atan2(m[0], m[3]) minus 90 degrees: m[0]=0 and m[3]=1 give 0 - 90 = -90.
    if (displayRotation == Surface.ROTATION_0) {
      // Device's axes are identical to screen axes
      heading = (float) Math.toDegrees(Math.atan2(matrix[0], matrix[3])) - 90;
    } else {
      int worldAxisX;
      int worldAxisY;
      switch (displayRotation) {
        case Surface.ROTATION_90:
          worldAxisX = SensorManager.AXIS_Y;
          worldAxisY = SensorManager.AXIS_MINUS_X;
          break;
        case Surface.ROTATION_180:
          worldAxisX = SensorManager.AXIS_MINUS_X;
          worldAxisY = SensorManager.AXIS_MINUS_Y;
          break;
        case Surface.ROTATION_270:
          worldAxisX = SensorManager.AXIS_MINUS_Y;
          worldAxisY = SensorManager.AXIS_X;
          break;
        // An unrecognised rotation falls back to the identity axis mapping.
        default:
          // Invalid display rotation.
          worldAxisX = SensorManager.AXIS_X;
          worldAxisY = SensorManager.AXIS_Y;
          break;
      }

      float adjustedRotationMatrix[] = new float[9];
      SensorManager.remapCoordinateSystem(
          matrix, worldAxisX, worldAxisY, adjustedRotationMatrix);
      // The result can drop below -180. For example, -170 - 90 = -260, which the following wrap
      // brings to 100.
      heading = (float) Math.toDegrees(Math.atan2(adjustedRotationMatrix[0], adjustedRotationMatrix[3])) - 90;
    }

    // wrap heading to [-180, 180)
    heading = MathUtils.wrapAngle(heading, -180, 180);

    return heading;
  }
}
