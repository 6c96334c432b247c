package com.google.android.libraries.navigation.internal.camera2;

import android.view.View;

import com.google.android.libraries.navigation.internal.camera3.AnimationCallback;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.cameramodel.CameraState;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.ThreadChecker;
import com.google.android.libraries.navigation.internal.common.UiThreadExecutors;
import com.google.android.libraries.navigation.internal.mapview3.MapViewController;

import java.util.concurrent.Executor;

/**
 * The outermost controller for all camera work.
 *
 * <p>Most methods must be called from the {@link UiThreadExecutors main thread}.
 *
 * <p>Camera animations are stepped on the GL thread in {@link #onAnimate}. Changes to the camera
 * are then passed back to the main thread, where the UI state is updated and the listener is told.
 */
public class CameraController
    implements AnimationCallback {
  private final MapViewController mapCore;

  private final CameraAnimationController cameraSourceController;

  private final CameraWorldState uiThreadState;

  /** The last state prepared by the GL thread and consumed by the main thread. */
  private final CameraWorldState renderThreadState;
  private final Executor uiExecutor;
  private final ThreadChecker uiThreadChecker;

  /** Updated by the GL thread and consumed by the main thread. */
  private final CameraUpdateBuilder.CameraUpdate endFrameState;

  /**
   * The version of the model.
   *
   * <p>Increased whenever the model is changed (i.e. just after {@link #runSynchronized}).
   */
  private long version;

  /**
   * The version that the GL thread used for its last frame, copied from version in
   * {@link #onAnimate}.
   *
   * <p>It is zero before the first frame.
   */
  private long animateVersion;

  private MapController listener;

  /** Creates a controller that uses the main thread executor and checker. */
  public CameraController(
      MapViewController viewCore,
      CameraAnimationController cameraController,
      CameraWorldState initialViewport,
      CameraWorldState previousViewport) {
    this(
        viewCore,
        cameraController,
        initialViewport,
        previousViewport,
        UiThreadExecutors.get(),
        ThreadChecker.UI_THREAD,
        new CameraUpdateBuilder.CameraUpdate());
  }

  private CameraController(
      MapViewController mapCore,
      CameraAnimationController cameraSourceController,
      CameraWorldState uiThreadState,
      CameraWorldState renderThreadState,
      Executor uiExecutor,
      ThreadChecker uiThreadChecker,
      CameraUpdateBuilder.CameraUpdate endFrameState) {
    this.mapCore = Preconditions.checkNotNull(mapCore, "mapCore");
    this.cameraSourceController =
        Preconditions.checkNotNull(cameraSourceController, "cameraSourceController");
    this.uiThreadState = Preconditions.checkNotNull(uiThreadState, "uiThreadState");
    this.renderThreadState = Preconditions.checkNotNull(renderThreadState, "renderThreadState");
    this.uiExecutor = Preconditions.checkNotNull(uiExecutor, "uiThreadExecutor");
    this.uiThreadChecker = Preconditions.checkNotNull(uiThreadChecker, "uiThreadChecker");
    this.endFrameState =
        Preconditions.checkNotNull(endFrameState, "mutableEndFrameState");

    version = 0L;
    animateVersion = 0L;
    listener = null;
  }

  /**
   * Must be called on the UI thread. A null listener is allowed; frames then reach nobody.
   */
  public final void setListener(MapController listener) {
    uiThreadChecker.checkIsOnThread();
    this.listener = listener;
  }

  public final void applyAnimation(CameraAnimation animation) {
    // Because it goes through runSynchronized, the version is bumped. Frames prepared under the
    // older version are then dropped on the main thread.
    runSynchronized(
        () ->
            cameraSourceController.setAnimation(animation, uiThreadState));
  }

  /** Returns the UI thread state. Must be called from the UI thread. */
  public final CameraWorldState getUiState() {
    uiThreadChecker.checkIsOnThread();
    return uiThreadState;
  }

  /**
   * Must not be called on the main thread. Updates the render state, then sets the UI state to the
   * current size of the map view on the main thread.
   */
  public final void updateViewportSize() {
    // The render state is updated on the calling thread. The UI state is updated later, on the
    // main thread, from the view's size at that moment.
    uiThreadChecker.checkIsNotOnThread();
    renderThreadState.update();
    uiExecutor.execute(
        () -> {
          uiThreadChecker.checkIsOnThread();
          View view = mapCore.getView();
          uiThreadState.setViewSize(view.getWidth(), view.getHeight());
          uiThreadState.update();
        });
  }

  /** Must be called on main thread. */
  final void runSynchronized(Runnable runnable) {
    uiThreadChecker.checkIsOnThread();
    // The runnable and the version bump share the lock that onAnimate holds. A frame therefore
    // sees the model either before or after the change, never halfway. Rendering is requested
    // after the lock is released.
    synchronized (this) {
      runnable.run();
      version++;
    }
    mapCore.requestRender();
  }

  /**
   * Returns true if and only if the given version is the most recent version of the model. In that
   * case the UI state is updated from the render state.
   */
  private final boolean isCurrent(long version) {
    uiThreadChecker.checkIsOnThread();
    if (this.version != version) {
      return false;
    }
    // The render state is copied only for the current version, so a stale frame cannot overwrite
    // UI state that reflects a newer model.
    synchronized (this) {
      uiThreadState.copyFrom(renderThreadState);
    }
    return true;
  }

  private final void notifyFrame(CameraUpdateBuilder frame) {
    Preconditions.requireNonNull(frame);

    // Must be called on the GL thread.
    uiThreadChecker.checkIsNotOnThread();

    // Only frames with changes are passed on.
    if (!frame.hasChanges) {
      return;
    }

    // The frame is dropped on the main thread if the model changed after it was prepared.
    long startVersion = animateVersion;
    uiExecutor.execute(
        () -> {
          uiThreadChecker.checkIsOnThread();
          if (!isCurrent(startVersion)) {
            return;
          }
          MapController listener = this.listener;
          if (listener != null) {
            listener.onCameraChanged(frame.camera);
          }
        });
  }

  /** Prepares any changes to the camera as part of a frame. Called from the GL thread. */
  @Override
  public final int onAnimate(LayerStore layerStore) {
    Preconditions.checkNotNull(layerStore, "Null camera onAnimate");
    synchronized (this) {
      // Before the first frame, initialise the GL thread state from the UI thread state:
      if (animateVersion == 0L) {
        renderThreadState.setCamera(uiThreadState.getCamera(), uiThreadState.getCameraTime());
        renderThreadState.setViewport(uiThreadState.getViewport());
      }

      // Remember which model version this frame belongs to:
      animateVersion = version;

      // Reset the end frame state so it can be updated:
      endFrameState.reset();

      cameraSourceController.populateUpdate(endFrameState, renderThreadState);
      // The render state keeps the camera just produced, so the next frame builds on it.
      renderThreadState.setCamera(endFrameState.camera, endFrameState.cameraTime);

      // Notify the main thread controller to update itself:
      notifyFrame(new CameraUpdateBuilder(endFrameState));
      cameraSourceController.startPending();
    }
    return cameraSourceController.isIdle() ? 0 : 6;
  }
  
  @Override
  public final CameraState getCameraState() {
    return cameraSourceController.getCameraState();
  }
}
