/*
 * Adapts the listener callback into RotationEvent posts on the tracker's event bus, one event per
 * report.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.geometry.Quaternion;

final class SensorEventForwarder implements OrientationSensorListener.RotationCallback {
  SensorEventForwarder(RotationVectorTracker rotationVectorController) {
    this.controller = rotationVectorController;
  }

  private final RotationVectorTracker controller;

  @Override
  public final void onRotationUpdate(
      long elapsedRealtimeMs,
      long intervalMillis,
      Quaternion absoluteRotation,
      float[] gravity,
      float[] angularVelocity,
      float maxRotationSqRadPerSec,
      float maxAccelerationSqMetersPerSec) {
    // The last two values arrive already square-rooted or as NaN, and OrientationSensorListener
    // sets the quaternion passed here back to identity once this call returns.
    this.controller.listener.post(
        new RotationEvent(
            elapsedRealtimeMs,
            intervalMillis,
            absoluteRotation,
            gravity,
            angularVelocity,
            maxRotationSqRadPerSec,
            maxAccelerationSqMetersPerSec));
  }
}
