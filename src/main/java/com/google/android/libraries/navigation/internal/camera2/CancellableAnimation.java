/*
 * Wraps one camera animation and forwards every call to it, adding a volatile cancelled flag that
 * can be raised after the animation has started. Once the flag is set, stepping yields no
 * position, the animation reports itself settled and refuses clamped positions.
 * CameraAnimationController then falls back to the world state position and moves the wrapper
 * toward finishing. Callbacks and settling notifications still pass through to the wrapped
 * animation unchanged.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.util.Equality;
import com.google.android.libraries.navigation.internal.util.Pair2;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.ToStringHelper;
import com.google.android.libraries.navigation.internal.camerastate.CameraCallback;

import java.util.Arrays;

/**
 * A {@link CameraAnimation} that delegates to another {@link CameraAnimation}, with the ability to
 * cancel it after it has started by setting {@link #cancelled}. {@link #isSettled()} will return
 * {@code true} once canceled, and it will not return any further positions.
 */
public class CancellableAnimation implements CameraAnimation, AnimationSource {

  public final CameraAnimation animation;

  /**
   * Volatile so that a cancel written on one thread is seen by the worker thread that steps the
   * animation in populateUpdate.
   */
  public volatile boolean cancelled;

  public CancellableAnimation(CameraAnimation animation) {
    this.animation = Preconditions.checkNotNull(animation, "animation");
    this.cancelled = false;
  }

  @Override
  public final CameraAnimation getAnimation() {
    return animation;
  }

  @Override
  public final boolean isFinished() {
    return animation.isFinished();
  }

  @Override
  public final boolean isSettled() {
    boolean animationSettled = animation.isSettled();
    // Ignore the rest of the animations after it's been canceled.
    if (cancelled) {
      // Forcing true here makes the controller mark the animation done and hand it to
      // finishAnimation, even if the wrapped animation would keep running.
      animationSettled = true;
    }
    return animationSettled;
  }

  @Override
  public final Pair2<CameraPosition, Long> getPositionAndTime() {
    return animation.getPositionAndTime();
  }

  @Override
  public final CameraPosition getTargetPosition() {
    return animation.getTargetPosition();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CancellableAnimation)) {
      return false;
    }
    CancellableAnimation other = (CancellableAnimation) obj;
    return Equality.equal(animation, other.animation)
          && Equality.equal(cancelled, other.cancelled);
  }

  @Override
  public final int getReason() {
    return animation.getReason();
  }

  @Override
  public int hashCode() {
    // Only the wrapped animation feeds the hash, so setting cancelled does not change it, and
    // instances that equals treats as equal always share it.
    return Arrays.hashCode(new Object[] {animation});
  }

  @Override
  public String toString() {
    return ToStringHelper.of(this)
        .add("animation", animation)
        .add("isCancelled", cancelled)
        .toString();
  }

  @Override
  public final CameraPosition stepPosition(
      CameraWorldState currentWorldState, long timeMillis) {
    // The wrapped animation is still stepped while cancelled; only its result is dropped.
    CameraPosition position = animation.stepPosition(currentWorldState, timeMillis);
    if (cancelled) {
      position = null;
    }
    return position;
  }

  @Override
  public final boolean acceptsPosition(CameraPosition target, CameraWorldState currentWorldState) {
    if (cancelled) {
      return false;
    }
    return animation.acceptsPosition(target, currentWorldState);
  }

  @Override
  public final void setSettling(boolean isSettling) {
    animation.setSettling(isSettling);
  }

  @Override
  public final CameraCallback getCallback() {
    // Returns the wrapped animation's callback.
    return animation.getCallback();
  }
}
