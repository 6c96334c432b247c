package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camerastate.CameraCallback;
import com.google.android.libraries.navigation.internal.util.Pair2;

/**
 * Represents an animation of the map camera.
 */
public interface CameraAnimation {

  /**
   * Calculates the next step of the animation and returns the {@link CameraPosition} that the
   * camera should move to to achieve it.
   *
   * @param currentWorldState current UI-thread world model state which might be needed by some
   *     animation-specific calculations.
   * @param timeMillis the time of this frame, as returned by
   *     {@link android.view.animation.AnimationUtils#currentAnimationTimeMillis()}.
   * @return desired {@link CameraPosition} or {@code null} if there is none for this frame.
   */
  CameraPosition stepPosition(CameraWorldState currentWorldState, long timeMillis);

  /** Returns whether the animation is finished. */
  boolean isFinished();

  /**
   * Called when the animation ends: {@code true} if it was replaced by another animation,
   * {@code false} if it finished on its own.
   */
  void setSettling(boolean isSettling);

  /** Determines whether this animation accepts {@code target}. */
  boolean acceptsPosition(CameraPosition target, CameraWorldState currentWorldState);

  /** Returns whether the animation has settled and needs no further steps. */
  boolean isSettled();

  /**
   * Returns the last known values from the animation: camera position and time-stamp, or
   * {@code null}.
   */
  Pair2<CameraPosition, Long> getPositionAndTime();

  /**
   * Gets the final position of this CameraAnimation or null if it's not known.
   */
  CameraPosition getTargetPosition();

  /** Returns the call-back of this animation, or {@code null}. */
  CameraCallback getCallback();

  /** Returns the reason code of this animation. */
  int getReason();
}
