package com.google.android.libraries.navigation.internal.camera2;

import android.view.animation.AnimationUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.util.Log2;
import com.google.android.libraries.navigation.internal.util.Pair2;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.ThreadChecker;
import com.google.android.libraries.navigation.internal.util.UiThreadExecutors;
import com.google.android.libraries.navigation.internal.camera.CameraStateController;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.mapview.ModelConverters;

import java.util.concurrent.Executor;

/**
 * Control a sequence of {@link CameraAnimation}s.
 *
 * <p>Methods that replace or finish the current animation run on the UI thread.
 *
 * <p>{@link #populateUpdate} is invoked on the worker thread for every frame. This method steps the
 * currently active animation and sets the resulting camera position on the {@code cameraUpdate}.
 * Without an active animation it sets the current world state on the {@code cameraUpdate}.
 */
public class CameraAnimationController {
  private static final String TAG = "f";
  private final CameraStateController stateManager;
  private final CameraClamper clamper;

  /**
   * The Executor for {@link #finishAnimation} invocation. This must be an Executor that is safe to
   * use from the worker thread.
   */
  private final Executor uiExecutor;

  private final ThreadChecker threadChecker;
  private final AnimationClock shim;

  // The currently active CameraAnimation, or null. Guarded by this.
  private CameraAnimation animation;

  /**
   * The current state the {@link CameraAnimation} is in. May only be accessed inside
   * {@code synchronized(this)}.
   */
  private int state;

  /** The possible values of {@link #state}. */
  private static final int STATE_IDLE = 0; // no animation

  /**
   * Legal moves: setAnimation sets IDLE or PENDING from any state. populateUpdate moves PENDING to
   * DONE_NEEDS_FINISHING. startPending moves that to FINISHING. finishAnimation then returns to
   * IDLE.
   */
  private static final int STATE_PENDING = 1; // animation is running
  private static final int STATE_DONE_NEEDS_FINISHING = 2; // just became done, needs to finish
  private static final int STATE_FINISHING = 3; // in finishAnimation(), animation not null

  /** Creates a CameraAnimationController with the given collaborators. */
  public CameraAnimationController(
      CameraStateController cameraStateManager, CameraClamper cameraClamper) {
    this(
        cameraStateManager,
        cameraClamper,
        UiThreadExecutors.uiThreadExecutor(),
        ThreadChecker.INSTANCE,
        AnimationClock.INSTANCE);
  }

  /**
   * Creates a CameraAnimationController with the given collaborators.
   *
   * <p>{@param uiExecutor} the Executor to be used to invoke {@link #finishAnimation}. This must be
   * an Executor that is safe to use from the worker thread.
   *
   * <p>{@param threadChecker} the ThreadChecker checking the threads the methods of
   * {@link CameraAnimationController} run on.
   *
   * <p>{@param shim} the clock of the animations.
   */
  private CameraAnimationController(
      CameraStateController cameraStateManager,
      CameraClamper cameraClamper,
      Executor uiExecutor,
      ThreadChecker threadChecker,
      AnimationClock shim) {
    this.stateManager =
        Preconditions.checkNotNull(
            cameraStateManager, "cameraStateManager");
    this.clamper =
        Preconditions.checkNotNull(
            cameraClamper, "CameraClamper cannot be null.");
    this.uiExecutor =
        Preconditions.checkNotNull(
            uiExecutor, "UI Executor cannot be null.");
    this.threadChecker =
        Preconditions.checkNotNull(
            threadChecker, "UI ThreadChecker cannot be null.");
    this.shim =
        Preconditions.checkNotNull(shim, "shim");

    // Set under the lock to match the rule that animation and state are only touched inside
    // synchronized(this).
    synchronized (this) {
      this.animation = null;
      this.state = STATE_IDLE;
    }
  }

  /** Ends the current user gesture on the camera state manager. */
  public final void reset() {
    threadChecker.checkOnUiThread();
    stateManager.endUserGesture();
  }

  /**
   * Replaces the current {@link CameraAnimation} in {@link #animation} with the provided {@param
   * newAnimation}, possibly null. The {@param uiWorldState} is UI world model state which is
   * updated with the target position of the new animation. The previous {@link
   * CameraAnimationController#animation} is ended directly by invoking {@link
   * CameraAnimation#setSettling} with {@code true}.
   */
  public final void setAnimation(
      CameraAnimation newAnimation,
      CameraWorldState uiWorldState) {
    threadChecker.checkOnUiThread();
    Preconditions.checkNotNull(
        uiWorldState, "uiWorldModelState");

    final CameraAnimation previousAnimation;
    if (newAnimation != null) {
      // The state manager hears the new reason before the swap, so a worker frame that sees the
      // new animation also sees its reason.
      stateManager.setCameraState(newAnimation.getReason());
      // Update the world model with the target position up front.
      CameraPosition lastPosition = newAnimation.getTargetPosition();
      // Animations without a known end, such as FlingAnimation, return null here and leave the
      // world state's position unchanged.
      if (lastPosition != null) {
        uiWorldState.setCameraPosition(lastPosition);
      }
    }

    // The swap overwrites any state, FINISHING included. A finishAnimation already posted for the
    // previous animation then sees a different animation and does nothing, so the previous one is
    // settled only once, with true, below.
    synchronized (this) {
      Log2.isLoggable(TAG, 3);
      previousAnimation = this.animation;
      this.animation = newAnimation;
      this.state = newAnimation == null ? STATE_IDLE : STATE_PENDING;
    }

    // End outside the synchronized block as this kicks off other callbacks.
    if (previousAnimation != null) {
      previousAnimation.setSettling(true);
    }
  }

  /**
   * Runs on the worker thread. Informs the state manager while an animation is running and starts
   * finishing an animation that has settled.
   */
  public final synchronized void startPending() {
    threadChecker.checkOffUiThread();
    if (animation == null) {
      return;
    } else if (state == STATE_PENDING) {
      stateManager.scheduleMoveAbortCheck();
    }

    // Moving to FINISHING before posting means later calls post nothing more. The captured
    // instance lets finishAnimation tell whether it was replaced in the meantime.
    if (state == STATE_DONE_NEEDS_FINISHING) {
      state = STATE_FINISHING;
      final CameraAnimation finishedAnimation = animation;
      uiExecutor.execute(() -> finishAnimation(finishedAnimation));
      stateManager.requestFinish();
    }
  }

  /** Gets last known {@link CameraState}. */
  public final synchronized CameraState getCameraState() {
    // Null both with no animation and when the animation keeps no last values, as FlingAnimation
    // does.
    Pair2<CameraPosition, Long> animationState =
        (animation == null) ? null : this.animation.getPositionAndTime();
    if (animationState == null) {
      return null;
    }
    return new CameraState(
        ModelConverters.toCameraModel(animationState.first), animationState.second);
  }

  /**
   * Returns true if no animation is active.
   */
  public final synchronized boolean isIdle() {
    return state == STATE_IDLE;
  }

  /**
   * Calculates the next step of the animation and populates {@param cameraUpdate} with the target
   * position and call-back. If the clamped position is not accepted by the animation, or there is
   * no active animation, the current position and call-back of {@param uiWorldState} are used.
   * Once the animation has settled it is marked to be finished.
   */
  public final synchronized void populateUpdate(
      final CameraUpdateBuilder.CameraUpdate cameraUpdate, final CameraWorldState uiWorldState) {
    threadChecker.checkOffUiThread();

    // Once settled (DONE_NEEDS_FINISHING or FINISHING), the animation is no longer stepped, and
    // frames show the world state.
    if (animation == null || state != STATE_PENDING) {
      cameraUpdate.position = uiWorldState.getCameraPosition();
      cameraUpdate.callback = uiWorldState.getCallback();
      return;
    }

    // Set even when this frame ends up with no target of its own.
    cameraUpdate.animating = true;

    // Record whether the animation is finished.
    cameraUpdate.animationFinished = animation.isFinished();
    CameraPosition target =
        animation.stepPosition(uiWorldState, AnimationClock.currentTimeMillis());

    // Calculate the position.
    if (target != null) {
      CameraPosition newTarget = clamper.clamp(target, uiWorldState);
      // Reference comparison: any new instance returned by clamp counts as clamped, even if equal
      // in value.
      cameraUpdate.clamped = (newTarget != target);
      // Unclamped targets are never offered to the animation. Only a changed position can be
      // rejected.
      if (cameraUpdate.clamped && !animation.acceptsPosition(newTarget, uiWorldState)) {
        cameraUpdate.rejected = true;
        target = null;
      } else {
        target = newTarget;
      }
    }

    // Checked after stepping, so the frame in which the animation settles still carries its
    // position.
    if (animation.isSettled()) {
      // Animation is settled, trigger finishing it.
      cameraUpdate.settled = true;
      state = STATE_DONE_NEEDS_FINISHING;
    }

    // Populate the CameraUpdate: the animation's data only if we have a new camera position.
    if (target == null) {
      cameraUpdate.position = uiWorldState.getCameraPosition();
      cameraUpdate.callback = uiWorldState.getCallback();
    } else {
      cameraUpdate.position = target;
      cameraUpdate.callback = animation.getCallback();
    }
  }

  /**
   * Handles animation completion. Runs asynchronously on the UI executor.
   */
  final void finishAnimation(final CameraAnimation finishedAnimation) {
    threadChecker.checkOnUiThread();
    synchronized (this) {
      if (Log2.isLoggable(TAG, 3)) {
        CameraAnimation oldAnimation = this.animation;
      }
      // A stale post does nothing: setAnimation has since replaced or cleared this animation and
      // already settled the old one with true.
      if (this.animation != finishedAnimation || state != STATE_FINISHING) {
        return;
      }
      this.animation = null;
      state = STATE_IDLE;
    }

    // Outside the lock because it can kick off other callbacks.
    finishedAnimation.setSettling(false);
  }

  static final class AnimationClock {
    public static final AnimationClock INSTANCE = new AnimationClock();

    private AnimationClock() {}

    /**
     * Same clock base that stepPosition expects for its timeMillis.
     */
    public static long currentTimeMillis() {
      return AnimationUtils.currentAnimationTimeMillis();
    }
  };
}
