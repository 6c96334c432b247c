/*
 * Moves the camera between a point being inspected and the state to return to, all held in the
 * searchFilter of the given controller. inspectPoint wraps the current filter in an
 * InspectCameraState that keeps it as returnState and sets pendingFollow. resumeFollowing acts
 * only while pendingFollow is set: it picks overview or a new following state and writes it back.
 * Both methods write through withSearchFilter and then call the subclass's finishUpdate. onStart
 * and onStop only toggle active, and onStop also clears state.
 */
package com.google.android.libraries.navigation.internal.navstate;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camerastate.CameraMode;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.camerastate.CameraStateBuilder;
import com.google.android.libraries.navigation.internal.camerastate.InspectCameraState;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.navcontroller.ControllerLifecycle;
import com.google.android.libraries.navigation.internal.navcontroller.StateController;
import com.google.android.libraries.navigation.internal.directions3.SearchOptions;
import com.google.android.libraries.navigation.internal.search.SearchState;

/**
 * Base class for controllers that move the camera between following and inspecting a point.
 *
 * @param <S> the search state type
 * @param <T> the search options type
 */
public abstract class BaseCameraController<
    S extends SearchState,
    T extends SearchOptions<S, T>>
    implements StateController,
        ControllerLifecycle {
  /**
   * Holds the current camera state in searchFilter, which is read here and replaced through
   * withSearchFilter; the constructor rejects null.
   */
  public final T controller;
  public final ConfigSettings mapView;
  public S state;

  /**
   * Set by inspectPoint and cleared by resumeFollowing, so a second resume with no inspect in
   * between does nothing.
   */
  private boolean pendingFollow;

  public boolean active;

  @Override
  public void onStart() {
    active = true;
  }

  @Override
  public void onStop() {
    // Drops the search state, so a later start begins without one.
    state = null;
    active = false;
  }

  @Override
  public void onRestore(Bundle nothing) {}

  public BaseCameraController(
      T controller, ConfigSettings mapView) {
    this.controller = Checks.checkNotNull(controller);
    this.mapView = mapView;
  }

  /** Called after the camera state has been changed. */
  public abstract void finishUpdate();

  /** Returns to following after a point was inspected. */
  @Override
  public final void resumeFollowing() {
    if (!pendingFollow) {
      return; // Only resume after a point was inspected.
    }

    // Cleared first, so this resume is used up even though the restore below always goes ahead.
    pendingFollow = false;

    CameraState criterion = controller.searchFilter;
    CameraStateBuilder follow =
        new CameraStateBuilder<>();
    follow.mode = CameraMode.FOLLOWING;
    CameraState followCriterion = follow.build();

    // Keep overview, also when it was the state before inspecting; otherwise follow.
    if (criterion instanceof InspectCameraState) {
      // Example: inspecting from OVERVIEW stores that OVERVIEW state, and resuming restores it;
      // inspecting from FOLLOWING stores FOLLOWING, which is not overview, so a freshly built
      // following state is used.
      criterion = ((InspectCameraState) criterion).returnState;
      if (criterion.mode != CameraMode.OVERVIEW) {
        criterion = followCriterion;
      }
    } else if (criterion.mode != CameraMode.OVERVIEW) {
      criterion = followCriterion;
    }
    controller.withSearchFilter(criterion);

    // The subclass reacts only after the new filter has been written.
    this.finishUpdate();
  }

  @Override
  public final void inspectPoint(IntPoint point) {
    // A null point leaves pendingFollow and the filter untouched, so no later resume is armed.
    if (point == null) {
      return;
    }

    pendingFollow = true;

    CameraState criterion = controller.searchFilter;
    InspectCameraState.Builder inspect =
        new InspectCameraState.Builder<>(criterion);
    inspect.mode = CameraMode.INSPECT_POINT_ON_MAP;
    inspect.point = point;
    // If a point is already being inspected, the stored state is that inspect state, whose mode is
    // not OVERVIEW, so resuming then ends in following.
    inspect.returnState = criterion;
    InspectCameraState inspectCriterion = (InspectCameraState) inspect.build();
    controller.withSearchFilter(inspectCriterion);

    this.finishUpdate();
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {}

  @Override
  public final void onSave(Bundle saved) {}

  @Override
  public final void onDestroy() {}
}
