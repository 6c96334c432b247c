/*
 * Owns an OrientationSensorListener whose reports reach the public event bus through a
 * SensorEventForwarder, and starts or stops it only after ThreadCheck.DEFAULT.verify().
 */
package com.google.android.libraries.navigation.internal.location3;

import android.hardware.SensorManager;

import com.google.android.apps.gmm.location.navigation.NavigationLocationUtil;
import com.google.android.apps.gmm.location.navigation.ProviderState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.threading.ThreadCheck;

public final class RotationVectorTracker {
  public final EventBus listener;
  private final OrientationSensorListener sensorListener;

  public RotationVectorTracker(EventBus eventBus, SensorManager sensorManager) {
    this.listener = eventBus;
    SensorEventForwarder forwarder = new SensorEventForwarder(this);
    this.sensorListener = new OrientationSensorListener(forwarder, sensorManager);
  }

  public final boolean startTracking(SessionRecorder sessionRecorder) {
    ThreadCheck.DEFAULT.verify();
    // Passing true makes the type-10 sensor mandatory, so a device without it fails to start; the
    // outcome is recorded on the session recorder under ROTATION_VECTOR_STARTED either way.
    boolean started = this.sensorListener.start(true);
    NavigationLocationUtil.applyLocationWithFlag(
        sessionRecorder, ProviderState.ROTATION_VECTOR_STARTED, started);
    return started;
  }

  public final void stopTracking() {
    ThreadCheck.DEFAULT.verify();
    this.sensorListener.stop();
  }
}
