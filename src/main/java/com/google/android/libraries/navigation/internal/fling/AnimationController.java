/*
 * Turns gesture deltas, flings, zoom steps and absolute camera moves into requests for a
 * CameraMotionScheduler, then applies what that scheduler produces on each frame. Gesture methods
 * first resync the FlingController with currentValue, feed it a delta and enqueue it. Zoom methods
 * do the same with the DecelerationController, and moveCamera drives a CameraAnimator and a
 * SecondaryCameraAnimator together. applyFrame asks the scheduler for the frame's position, writes
 * it to the LayerStore and fires the finish callbacks when the state drops to zero. Every method
 * except setFrameListener synchronizes on the instance, and both enqueue and applyFrame call
 * notifyAll.
 */
package com.google.android.libraries.navigation.internal.fling;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.libraries.navigation.internal.animation.AnimationFinishedEvent;
import com.google.android.libraries.navigation.internal.animation.AnimationFinishedListener;
import com.google.android.libraries.navigation.internal.animation.AnimationRequest;
import com.google.android.libraries.navigation.internal.animation.AnimationRunner;
import com.google.android.libraries.navigation.internal.animation.CameraChangeListener;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.camera3.CameraAnimator;
import com.google.android.libraries.navigation.internal.camera3.CameraConstraints;
import com.google.android.libraries.navigation.internal.camera3.CameraController;
import com.google.android.libraries.navigation.internal.camera3.CameraMotionScheduler;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camera3.ScaleProvider;
import com.google.android.libraries.navigation.internal.camera3.SecondaryCameraAnimator;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.ZoomLevel;
import com.google.android.libraries.navigation.internal.providers.ValueProvider;
import com.google.android.libraries.navigation.internal.settings.CameraConfig;
import com.google.android.libraries.navigation.internal.timing.TimeSource;

/**
 * Drives the camera animations: gesture, fling and target animations are queued with the
 * scheduler, and the resulting camera position is applied on every frame.
 */
public final class AnimationController implements CameraController, AnimationRunner {
  private final CameraMotionScheduler controllerSource;
  private final DecelerationController zoomAnim;
  private final CameraAnimator translateAnim;
  private final SecondaryCameraAnimator scaleAnim;
  private final FlingController tracker;
  /**
   * Scratch builder shared by applyTarget, which puts the constrained target here, and applyFrame,
   * which receives the scheduler's output here; currentValue is rebuilt from it after each write.
   */
  private final CameraPositionBuilder startValue = new CameraPositionBuilder();
  private final TimeSource clock;
  private final EventBus eventBus;
  private final ValueProvider<CameraConfig> frameSource;
  private final LayerStore settings;
  /**
   * Holds the position the scheduler collected at the last accepted enqueue; onFrameTick and
   * getFinalState read it only while running is true.
   */
  private final CameraPositionBuilder clockValue = CameraPosition.builder();
  /**
   * Last value returned by the scheduler's update, or 6 after moveCamera, or 0 when enqueue finds
   * another controller active; nonzero means isAnimating.
   */
  private int animState;
  /**
   * Time at which the position in clockValue is due: clock time at enqueue plus the scheduler's
   * next deadline.
   */
  private long lastUpdate;
  /**
   * Whether the scheduler collected a position at the last accepted enqueue.
   */
  private boolean running;
  private CameraChangeListener callback = null;
  private AnimationFinishedListener endCallback = null;
  /**
   * Last applied camera position; every gesture method resyncs its animator from it before adding
   * a delta.
   */
  public CameraPosition currentValue;

  public AnimationController(
      Context context,
      LayerStore settings,
      CameraMotionScheduler controllerSource,
      TimeSource clock,
      ValueProvider<CameraConfig> frameSource,
      EventBus eventBus) {
    this.settings = settings;
    this.clock = clock;
    this.frameSource = frameSource;
    this.eventBus = eventBus;
    // currentValue and startValue both start from the LayerStore's position, so the first frame
    // and first gesture begin where the camera already is.
    startValue.set(currentValue = settings.getCameraPosition());
    this.tracker = new FlingController(context, settings, clock, eventBus);
    this.translateAnim = new CameraAnimator(clock, settings);
    this.scaleAnim = new SecondaryCameraAnimator(clock);
    this.zoomAnim = new DecelerationController(clock, settings);
    this.controllerSource = controllerSource;
  }

  /** Sets the scale provider used by the camera constraints. */
  public void setFrameListener(ScaleProvider listener) {
    settings.constraints.scaleProvider = listener;
  }

  /** This implementation accepts an incremental zoom to implement the zoom-level animation. */
  public synchronized void animateScale(float amount) {
    // Resync the tracker first so the zoom delta starts from the last applied position.
    tracker.onStateChanged(currentValue, null);
    tracker.addZoomDelta(amount);
    enqueue(tracker);
  }

  /** This returns true while an animation is running. */
  @Override
  public synchronized boolean isAnimating() {
    // Nonzero from a moveCamera or a frame that reports a state, until an applyFrame whose update
    // returns 0.
    return animState != 0;
  }

  /** Applies the final camera position of the running animation directly. */
  public synchronized void onFrameTick() {
    if (running) {
      // Jumps straight to the position collected at the last enqueue; applyTarget then enqueues
      // zero-length animations, which collects clockValue again.
      applyTarget(clockValue.build());
    }
  }

  float currentPosition() {
    synchronized (this) {
      // Progress comes from the tracker only while it is active; a NaN progress reads as 0, so
      // callers always get a number.
      if (tracker.isActive()) {
        float progress = tracker.getProgress();

        return Float.isNaN(progress) ? 0 : progress;
      }
      return 0;
    }
  }

  synchronized void startLoop() {
    tracker.stop();
  }

  synchronized void stopLoop() {
    tracker.clearPending();
  }

  @Override
  public synchronized void setCameraChangeListener(CameraChangeListener callback) {
    this.callback = callback;
  }

  @Override
  public synchronized boolean isActive() {
    return controllerSource.isActive();
  }

  @Override
  public synchronized void setAnimationFinishedListener(AnimationFinishedListener callback) {
    this.endCallback = callback;
  }

  synchronized float animateRotationTo(
      float degrees, float centerScreenPixelX, float centerScreenPixelY) {
    tracker.onStateChanged(currentValue, null);
    float diff = tracker.applyPanWithAnchor(centerScreenPixelY, degrees, centerScreenPixelX);
    // The tracker's return value is passed back unchanged after its request is queued.
    enqueue(tracker);
    return diff;
  }

  /** Enqueues an animation request with the scheduler. */
  @Override
  public synchronized void enqueue(AnimationRequest request) {
    // Requests are dropped and the state cleared whenever the LayerStore's active controller is
    // not an AnimationController.
    if (!(settings.activeController instanceof AnimationController)) {
      animState = 0;
      return;
    }

    // On a zero reply nothing below runs: clockValue, running, lastUpdate and the move-started
    // callback are left as they were.
    if (controllerSource.request(request) == 0) {
      return;
    }

    settings.prepareForRequest();
    // Collect from the current position; running records whether a position came back, and
    // lastUpdate stamps when it is due, e.g. clock time 1000 plus deadline 300 gives 1300.
    clockValue.set(currentValue);
    running = controllerSource.collect(clockValue);
    lastUpdate = clock.now() + controllerSource.nextDeadline();
    notifyAll(); // Wake threads waiting on this controller.
    // onMoveStarted fires for an accepted request other than the translate animator itself, and
    // not while that animator has a target point animated; the scale request from moveCamera can
    // still fire it.
    if (request != translateAnim && !translateAnim.isTargetPointAnimated() && callback != null) {
      callback.onMoveStarted();
    }
  }

  synchronized float animateTo(float scale) {
    tracker.onStateChanged(currentValue, null);
    float diff = tracker.applyHorizontalDelta(scale);
    enqueue(tracker);
    return diff;
  }

  @Override
  public synchronized boolean isBusy() {
    return controllerSource.isBusy();
  }

  @Override
  public synchronized boolean collect(CameraPositionBuilder result) {
    return controllerSource.collect(result);
  }

  /** Animate to an arbitrary absolute camera state. */
  @Override
  public synchronized void moveCamera(CameraPosition target, int duration, TimeInterpolator interpolator) {
    // Constrain first so the shortcut check and both animators use the same allowed target.
    CameraPosition neutralTarget = settings.constraints.constrain(target);

    animState = 6; // Set our state regardless of controller availability.

    // Jump without animation when animations are off in the config, when duration is 0, or when
    // the camera already sits at the constrained target.
    if (!frameSource.get().animationsEnabled() || duration == 0 || currentValue.equals(neutralTarget)) {
      applyTarget(neutralTarget);
      return;
    }

    CameraPosition originalValue = currentValue;

    translateAnim.setEndpoints(originalValue, neutralTarget);
    // A duration of -1 keeps the animator's current duration; a null interpolator likewise keeps
    // its current one.
    if (duration != -1) {
      translateAnim.setDuration(duration);
    }
    if (interpolator != null) {
      translateAnim.setInterpolator(interpolator);
    }
    // The translate request is queued before the scale animator is configured; both get the same
    // endpoints.
    enqueue(translateAnim);
    scaleAnim.setEndpoints(originalValue, neutralTarget);
    if (duration != -1) {
      scaleAnim.setDuration(duration);
    }
    if (interpolator != null) {
      scaleAnim.setInterpolator(interpolator);
    }
    enqueue(scaleAnim);
  }

  /** Applies a camera state, without animation. */
  private synchronized void applyTarget(CameraPosition target) {
    CameraPosition originalValue = currentValue;
    startValue.set(target);
    // The target is constrained again through the builder, and currentValue changes at once,
    // before any frame.
    settings.constraints.constrainBuilder(startValue);
    currentValue = startValue.build();
    translateAnim.setEndpoints(originalValue, currentValue);
    // Zero-length animations from the old to the new position keep the scheduler in step with the
    // jump.
    translateAnim.setDuration(0);
    enqueue(translateAnim);
    scaleAnim.setEndpoints(originalValue, currentValue);
    scaleAnim.setDuration(0);
    enqueue(scaleAnim);
  }

  /**
   * Applies the commit state and updates our internal state tracker for active-ness. A transition
   * to 0, from non-zero, means that we've exhausted all our requests and have completed our
   * animation loop.
   */
  @Override
  public synchronized int applyFrame(LayerStore out) {
    // Read before update, so the finish event reports whether the scheduler was busy at the start
    // of this frame.
    boolean wasBusy = controllerSource.isBusy();
    int oldState = animState;
    // update writes the frame's position into startValue and returns the new state.
    animState = controllerSource.update(clock.now(), startValue);
    currentValue = startValue.build();

    // The position goes to the settings store; {@code out} is not written.
    settings.setCameraPosition(currentValue);
    // Only the nonzero-to-zero transition fires, so each finished run reports once, the end
    // listener before the move listener.
    if (oldState != 0 && animState == 0) {
      // The request had finished.
      if (endCallback != null) {
        endCallback.onAnimationFinished(new AnimationFinishedEvent(this.currentValue, wasBusy));
      }
      if (callback != null) {
        callback.onMoveFinished(currentValue);
      }
    }
    notifyAll(); // Wake threads waiting for the update.
    return animState;
  }

  @Override
  public synchronized CameraState getFinalState() {
    // Without a collected position there is no final state, and null is returned.
    if (running) {
      return new CameraState(clockValue.build(), lastUpdate);
    }
    return null;
  }

  @Override
  public synchronized void scrollBy(float diffX, float diffY) {
    tracker.onStateChanged(currentValue, null);
    tracker.addPanDelta(diffX, diffY);
    enqueue(tracker);
  }

  synchronized void applyVelocity(float[] d) {
    tracker.onStateChanged(currentValue, null);
    tracker.startFling(d);

    // Posts a zoom level: the tracker's base alone when progress is NaN, base plus progress when
    // nonzero, e.g. base 12 and 0.5 give 12.5, and nothing when progress is exactly 0.
    float progress = tracker.getProgress();
    if (Float.isNaN(progress)) {
      eventBus.post(new ZoomLevel(tracker.getBaseX()));
    } else if (progress != 0) {
      eventBus.post(new ZoomLevel(tracker.getBaseX() + progress));
    }

    enqueue(tracker);
  }

  final synchronized float animateBy(float degrees, float diffX, float diffY) {
    tracker.onStateChanged(currentValue, null);
    float angle = tracker.applyRotationWithAnchor(degrees, diffX, diffY);

    enqueue(tracker);
    return angle;
  }

  synchronized float animateRotation(float degrees) {
    tracker.onStateChanged(currentValue, null);
    float angle = tracker.applyRotation(degrees);
    enqueue(tracker);
    return angle;
  }

  public synchronized float animateZoom(float amount, int duration) {
    // Relative zoom: current 12 plus amount 2 targets 14, and animateZoomTo returns it clamped.
    float target = currentValue.zoom + amount;
    return animateZoomTo(target, duration);
  }

  public synchronized float animateRotate(float amount, float cx, float cy, int duration) {
    zoomAnim.onStateChanged(currentValue, null);
    // Targets one zoom level above the current one, anchored at screen point (cx, cy); the
    // duration goes into the animator's timestamp field.
    zoomAnim.setAnchoredTarget(currentValue.zoom + 1.0f, cx, cy);
    zoomAnim.timestamp = duration;
    enqueue(zoomAnim);
    // Returns that level clamped, e.g. current 13 gives 14 unless clampZoom limits it.
    return CameraConstraints.clampZoom(currentValue.zoom + 1.0f);
  }

  private synchronized float animateZoomTo(float target, int duration) {
    zoomAnim.onStateChanged(currentValue, null);
    // The raw target goes to the animator; only the return value is clamped.
    zoomAnim.setTarget(target);
    zoomAnim.timestamp = duration;
    enqueue(zoomAnim);
    return CameraConstraints.clampZoom(target); // Use clamped zoom level.
  }
}
