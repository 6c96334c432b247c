package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.tracing.Trace;

/**
 * A runnable which forwards camera updates to {@link IndoorMapControllerImpl}.
 */
final class CameraTrackingRunnable implements Runnable {
  /** The controller to which camera updates are forwarded. */
  private final IndoorMapControllerImpl mapController;

  /** The worker on which to schedule each runnable cycle. */
  private final TaskRunner scheduler;
  /**
   * Read by start to process a snapshot of the first camera state right away.
   */
  public final LayerStore cameraState;

  /** Set by stop. A stopped runnable neither re-posts itself nor forwards camera updates. */
  private volatile boolean stopped;

  CameraTrackingRunnable(
      IndoorMapControllerImpl mapController, LayerStore cameraState, TaskRunner scheduler) {
    this.mapController = mapController;
    this.cameraState = cameraState;
    this.scheduler = scheduler;
  }

  public void start() {
    // Posted once, to the UI queue, where each run re-posts it: one chain per start.
    scheduler.postToUi(this);
  }

  public void stop() {
    stopped = true;
  }

  @Override
  public void run() {
    if (stopped) {
      return;
    }
    Trace.begin("PhoenixIndoorMapControllerImpl.CameraTrackingRunnable.run");
    // Re-posts itself before each forward, so camera updates keep flowing every cycle.
    scheduler.postToUi(this);
    mapController.onCameraUpdate(cameraState);
    Trace.end("PhoenixIndoorMapControllerImpl.CameraTrackingRunnable.run");
  }
}
