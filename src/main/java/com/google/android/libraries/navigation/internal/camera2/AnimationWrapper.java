/*
 * Wraps a camera animation, passing every query and stepping call through to it unchanged, and
 * reports the animation's end to a result callback kept in a holder. end(settling) first ends the
 * wrapped animation, then calls the holder's finish hook when settling is true and its cancel hook
 * otherwise. The CameraCallback getter returns null, so the result callback is reached only
 * through the holder. Two wrappers are equal when both their animations and their callbacks are
 * equal.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.callbacks.ResultCallback;
import com.google.android.libraries.navigation.internal.cameramodel.CameraCallback;
import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.common.Pair;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;

import java.util.Arrays;

/**
 * An {@link AnimationSource} that wraps an existing {@link CameraAnimation} and tells a callback
 * when the animation ends.
 */
public final class AnimationWrapper implements CameraAnimation, AnimationSource {

  private final CameraAnimation animation;
  private final CallbackHolder callbackHolder;

  public AnimationWrapper(CameraAnimation animation, ResultCallback cb) {
    this.animation = Preconditions.checkNotNull(animation, "animation");
    // Both arguments are checked here, so a null animation or callback fails at construction
    // rather than later in end or equals.
    this.callbackHolder = new CallbackHolder(Preconditions.checkNotNull(cb, "callback"));
  }

  @Override
  public CameraAnimation getAnimation() {
    return animation;
  }

  @Override
  public boolean isActive() {
    return animation.isActive();
  }

  @Override
  public boolean isComplete() {
    return animation.isComplete();
  }

  @Override
  public Pair<CameraPosition, Long> getTargetAndTime() {
    return animation.getTargetAndTime();
  }

  @Override
  public CameraPosition getTarget() {
    return animation.getTarget();
  }

  @Override
  public int getFlags() {
    return animation.getFlags();
  }

  @Override
  public CameraPosition getCameraAt(CameraWorldState viewport, long tMillis) {
    return animation.getCameraAt(viewport, tMillis);
  }

  @Override
  public boolean canEndAt(CameraPosition finalCamera, CameraWorldState viewport) {
    return animation.canEndAt(finalCamera, viewport);
  }

  @Override
  public void end(boolean settling) {
    // The wrapped animation is ended before the callback is told, so by the time the callback
    // runs, the animation has already finished its own end step.
    animation.end(settling);
    if (settling) {
      callbackHolder.onFinish();
    } else {
      callbackHolder.onCancel();
    }
  }

  @Override
  public CameraCallback getCallback() {
    return null;
  }

  private ResultCallback getCallback2() {
    return callbackHolder.callback;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof AnimationWrapper)) {
      return false;
    }

    AnimationWrapper rhs = (AnimationWrapper) obj;
    // Compares the callbacks stored in the holders, not the holder objects, so two wrappers built
    // around the same animation and callback are equal.
    return Equality.equal(animation, rhs.animation)
            && Equality.equal(getCallback2(), rhs.getCallback2());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {animation, callbackHolder});
  }

  @Override
  public String toString() {
    return ToStringHelper.of(this)
        .add("animation", animation)
        .add("callback", getCallback2())
        .toString();
  }
}
