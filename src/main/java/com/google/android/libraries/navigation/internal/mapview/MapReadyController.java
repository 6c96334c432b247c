/*
 * Decides after each rendered frame whether the map counts as loaded and reports that to the
 * CameraTracker. Components arrive later through setMapComponents and are read under this object's
 * monitor, since renderer callbacks may come from another thread. While the lifecycle manager is
 * loading or idle, readiness follows the container's load state. Otherwise it needs a rendered
 * frame and an idle camera. Unloading resets the flag to false.
 */
package com.google.android.libraries.navigation.internal.mapview;

import static com.google.android.libraries.navigation.internal.common.Preconditions.checkNotNull;

import com.google.android.apps.gmm.renderer.RendererLifecycleListener;
import com.google.android.libraries.navigation.internal.camera.CameraTracker;
import com.google.android.libraries.navigation.internal.camera.MapLifecycleManager;
import com.google.android.libraries.navigation.internal.camera2.CameraAnimationController;
import com.google.android.libraries.navigation.internal.camera2.CameraController;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapresources.MapLoadState;
import com.google.android.libraries.navigation.internal.mapstate.MapState;

/** Tracks renderer callbacks and determines when the map is ready. */
public final class MapReadyController implements RendererLifecycleListener {
  private final CameraTracker mapLoadedCallbackManager;

  private MapContext mapContainer;
  private CameraAnimationController cameraSourceController;
  private CameraController worldStateProvider;
  private MapState mapState;
  private MapLifecycleManager mapOptions;

  /**
   * Until setMapComponents runs, every field is null, so onFrameRendered takes the else branch,
   * finds no container and reports false.
   */
  public MapReadyController(CameraTracker mapLoadedCallbackManager) {
    this.mapLoadedCallbackManager = checkNotNull(mapLoadedCallbackManager,
        "mapLoadedCallbackManager");

    synchronized (this) {
      mapContainer = null;
      cameraSourceController = null;
      worldStateProvider = null;
      mapState = null;
      mapOptions = null;
    }
  }

  public synchronized void setMapComponents(
      MapContext mapContainer,
      CameraAnimationController cameraSourceController,
      CameraController worldStateProvider,
      MapLifecycleManager mapOptions) {
    this.mapContainer = checkNotNull(mapContainer,
        "mapContainer");
    this.cameraSourceController = checkNotNull(cameraSourceController,
        "cameraSourceController");
    this.worldStateProvider = checkNotNull(worldStateProvider,
        "worldStateProvider");
    // Only mapOptions skips the null check. A null value just sends onFrameRendered to the
    // frame-and-camera rule.
    this.mapOptions = mapOptions;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onStart() {
    CameraController temporaryWorldStateProvider;
    synchronized (this) {
      // Only the read of the field is done under the lock. renderFrame is called after the monitor
      // is released, and it is skipped if components are not set yet.
      temporaryWorldStateProvider = worldStateProvider;
    }
    if (temporaryWorldStateProvider != null) {
      temporaryWorldStateProvider.renderFrame();
    }
  }

  @Override
  public void onStop() {
    synchronized (this) {
    }
  }

  @Override
  public void onFrameRendered() {
    boolean isMapReady;
    synchronized (this) {
      boolean isMapStateIdle =
          mapOptions != null && (mapOptions.isLoading() || mapOptions.isIdle());
      if (isMapStateIdle && mapContainer != null) {
        // In the loading or idle state, readiness follows the map container's load state.
        int state = mapContainer.getLoadState();

        // FAILED and TIMED_OUT count as ready too. For example, while loading, a container that
        // timed out reports loaded = true, so callbacks waiting on the map still fire.
        isMapReady = state == MapLoadState.LOADED
                     || state == MapLoadState.FAILED
                     || state == MapLoadState.TIMED_OUT;
      } else {
        // Otherwise the map is ready once a frame has been rendered and the camera is idle.
        boolean isFrameRendered = mapContainer != null && mapContainer.hasRenderedFrame();
        boolean isMapSettled = cameraSourceController != null && cameraSourceController.isIdle();
        // Both conditions are required. A rendered frame while the camera is still animating
        // reports false.
        isMapReady = isFrameRendered && isMapSettled;
      }

      // Report whether the map is loaded.
      mapLoadedCallbackManager.setMapLoaded(
          isMapReady);
    }
  }

  @Override
  public void onMapUnloaded() {
    // Unloading always reports not loaded, under the same monitor as onFrameRendered.
    synchronized (this) {
      mapLoadedCallbackManager.setMapLoaded(false);
    }
  }
}
