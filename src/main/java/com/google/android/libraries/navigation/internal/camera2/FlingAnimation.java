package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.util.Log2;
import com.google.android.libraries.navigation.internal.util.Pair2;
import com.google.android.libraries.navigation.internal.util.ToStringHelper;
import com.google.android.libraries.navigation.internal.camerastate.CameraCallback;

/** Fling animation */
public class FlingAnimation implements CameraAnimation {

  /** Log tag */
  private static final String TAG = "m";

  private final int animationReason;
  private float velocityX; // Velocity going +X.
  private float velocityY; // Velocity going +Y.

  /**
   * Settled once both scaled velocities fall below this. That corresponds to a raw input magnitude
   * under 150.
   */
  private static final float MINIMUM_VELOCITY = 0.15f;
  private static final float DECELERATION_FACTOR = 0.006f;

  private long lastTimeMillis;
  private boolean started;

  /**
   * Construct a fling animation with the provided velocity.
   *
   * <p>{@param velocityX} is the velocity along the X axis.
   *
   * <p>{@param velocityY} is the velocity along the Y axis.
   */
  public FlingAnimation(float velocityX, float velocityY, int reason) {
    this.animationReason = reason;

    synchronized (this) {
      // Screen movement is inverted from our desired camera movement, so invert and scale velocity.
      this.velocityX = velocityX * -0.001f;
      this.velocityY = velocityY * -0.001f;
      lastTimeMillis = 0;
      started = false;
    }
  }

  @Override
  public final synchronized CameraPosition stepPosition(
      CameraWorldState currentWorldState, long timeMillis) {
    // Once settled there are no more steps, and the timestamp stops updating.
    if (isSettled()) {
      return null;
    }

    // The first step only records the start time. That frame moves nothing, and the controller
    // shows the world state.
    if (!started) {
      lastTimeMillis = timeMillis;
      started = true;
      return null;
    }

    long deltaTimeMs = timeMillis - lastTimeMillis;
    lastTimeMillis = timeMillis;
    // Exact exponential decay, so the distance covered does not depend on frame lengths. For 16
    // ms, decel is 0.9085 and totalMovement is 15.26. A velocity of 1.0 moves 15.26 and drops to
    // 0.9085.
    float decel = (float)Math.exp(-deltaTimeMs * DECELERATION_FACTOR);
    float totalMovement = (1.0f - decel) * 1.0f / DECELERATION_FACTOR;
    float deltaX = velocityX * totalMovement;
    float deltaY = velocityY * totalMovement;
    velocityX = velocityX * decel;
    velocityY = velocityY * decel;

    // Raycast the delta onto the currentWorldState.
    // We might not be able to raycast, so be sure to handle a null return value.
    CameraPosition before = currentWorldState.getCameraPosition();
    LatLng latlngDelta = currentWorldState.raycast(deltaX, deltaY, false);

    if (latlngDelta != null) {
      // Only the target changes; zoom, tilt and bearing are copied from the current position.
      CameraPosition.Builder after = CameraPosition.builder(before);
      after.target(latlngDelta);
      return after.build();
    }

    // We couldn't do the raycast.
    // Stop ourselves prematurely.
    if (Log2.isLoggable(TAG, 3 /* Log.DEBUG */)) {
      String worldStateString = String.valueOf(currentWorldState);
      new StringBuilder(String.valueOf(worldStateString).length() + 56)
          .append("Failed to raycast [")
          .append(deltaX)
          .append(",")
          .append(deltaY)
          .append("] for ")
          .append(worldStateString);
    }
    // Zero velocity makes isSettled true, so the controller finishes the fling.
    velocityX = 0.0f;
    velocityY = 0.0f;
    return null;
  }

  @Override
  public final synchronized boolean isSettled() {
    return Math.abs(velocityX) < MINIMUM_VELOCITY && Math.abs(velocityY) < MINIMUM_VELOCITY;
  }

  @Override
  public final boolean isFinished() {
    // Always true, even while the fling is still moving.
    return true;
  }

  @Override
  public final void setSettling(boolean isSettling) {}

  @Override
  public final int getReason() {
    return animationReason;
  }

  @Override
  public synchronized String toString() {
    return ToStringHelper.of(this)
        .add("velocityX", velocityX)
        .add("velocityY", velocityY)
        .add("animationReason", animationReason)
        .toString();
  }

  @Override
  public final synchronized boolean acceptsPosition(
      CameraPosition target, CameraWorldState currentWorldState) {
    // Fling animation does not have an end position, so it can never have a conflicting end
    // position with another animation.
    return true;
  }

  @Override
  public final Pair2<CameraPosition, Long> getPositionAndTime() {
    return null;
  }

  @Override
  public final CameraPosition getTargetPosition() {
    return null;
  }

  @Override
  public final CameraCallback getCallback() {
    return null;
  }
}
