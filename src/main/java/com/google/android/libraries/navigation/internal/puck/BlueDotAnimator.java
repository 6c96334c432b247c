/*
 * Animates the location puck between location updates on a clock the caller drives.
 * onLocationUpdate stores the newest reading in pendingTarget; each tick(timeMs) folds it into
 * currentTarget, sorts the move into one of three transition kinds, and once the previous
 * transition window has passed, sets up five ValueAnimators whose listeners write into renderState
 * as tick sets their play time. updateRenderState copies renderState, the free-running breathe and
 * pulse values and a zoom-based scale into the caller's PuckState. Every distance test is scaled
 * by the camera metrics setLocation caches.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.events.MapEvent;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.render.PuckState;
import com.google.android.libraries.navigation.internal.routing2.PuckConfig;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.gh;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BlueDotAnimator implements LocationIndicator {
    private static final long SECOND_MS = TimeUnit.SECONDS.toMillis(1);
    private static final long PULSE_DELAY_MS = SECOND_MS;
    private static final long MINUTE_MS = TimeUnit.MINUTES.toMillis(1);
    private static final long THREE_SECONDS_MS = TimeUnit.SECONDS.toMillis(3);
    private static final TimeInterpolator PULSE_INTERPOLATOR = com.google.android.libraries.navigation.internal.v.a.a(0.33f, 0.0f, 0.67f, 1.0f);
    private static final TypeEvaluator<IntPoint> POSITION_EVALUATOR = new LatLngEvaluator();
    private static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private static final TimeInterpolator ONE_INTERPOLATOR = new ConstantInterpolator();
    private static final TimeInterpolator STEP_INTERPOLATOR = new StepInterpolator();
    private static final TimeInterpolator FADE_INTERPOLATOR = new FadeInterpolator();
    private float baseScale;
    private boolean enabled;
    /**
     * Animates the integer accuracyRadius, not a bearing; HeadingListener writes its values into
     * renderState.
     */
    private final ValueAnimator headingAnimator = new ValueAnimator();
    /**
     * Set by onLocationUpdate and cleared by the next applyLocationUpdate that sees a position,
     * even when that call then returns early.
     */
    private boolean hasPendingUpdate;
    /**
     * False until the first update, which is copied straight into renderState and currentTarget
     * with no animation; reset clears it again.
     */
    private boolean initialized;
    private ValueAnimator breatheAnimator = new ValueAnimator();
    private ValueAnimator pulseAnimator = new ValueAnimator();
    /**
     * With durationMs, bounds the window [stateStartTime, stateStartTime + durationMs] in which
     * the running transition plays.
     */
    private long stateStartTime = 0L;
    private long durationMs = 500L;
    private final ValueAnimator accuracyAnimator = new ValueAnimator();
    private final ValueAnimator locationAnimator = new ValueAnimator();
    private final ValueAnimator centerAnimator = new ValueAnimator();
    private final ValueAnimator scaleAnimator = new ValueAnimator();
    /**
     * The animators tick drives in lockstep and setAnimationDuration retimes; none of them is
     * started, they advance only through setCurrentPlayTime.
     */
    private final List<ValueAnimator> animators = gh.a(this.locationAnimator, this.headingAnimator, this.accuracyAnimator, this.centerAnimator, this.scaleAnimator);
    /**
     * Viewport width and height divided by zoomScale, set in setLocation; the smaller one caps a
     * MEDIUM move. Both stay 0 until setLocation runs, so before then no move is MEDIUM.
     */
    private float accuracyMin = 0.0f;
    private float accuracyMax = 0.0f;
    /**
     * Projection units per meter from setLocation, used by toScaledDistance.
     */
    private double scaleFactor = 1.0d;
    private float zoomScale = 1.0f;
    private boolean pulseEnabled = false;
    private float zoom = 0.0f;
    /**
     * -1 marks that no heading has arrived; updateRenderState derives hasHeading from it, and
     * zoomTarget uses -1 the same way for hasZoomLevel.
     */
    private float heading = -1.0f;
    private float zoomTarget = -1.0f;
    /**
     * Kind chosen by the latest applyLocationUpdate, waiting for startTransition; previousState
     * holds the kind now playing, NONE when idle.
     */
    private int currentState = TransitionType.NONE;
    private int previousState = TransitionType.NONE;
    /**
     * currentTarget is where the puck animates to, pendingTarget the latest unprocessed update,
     * renderState the animated values the listeners write.
     */
    private final PuckState currentTarget = new PuckState();
    private final PuckState pendingTarget = new PuckState();
    public final PuckState renderState = new PuckState();
    /**
     * tick advances it with smoother.update and updateRenderState reads its value as the bearing;
     * updateHeading sets its target.
     */
    private final BearingFilter smoother = new BearingFilter();

    public BlueDotAnimator(PuckConfig.Options options) {
        this.initialized = false;
        this.hasPendingUpdate = false;
        this.enabled = true;
        this.baseScale = 1.0f;
        // Each listener copies one animated value into renderState, so setting a play time on an
        // animator moves the puck.
        this.locationAnimator.addUpdateListener(new RenderPositionListener(this));
        this.centerAnimator.addUpdateListener(new CenterListener(this));
        this.accuracyAnimator.addUpdateListener(new AccuracyListener(this));
        this.headingAnimator.addUpdateListener(new HeadingListener(this));
        this.scaleAnimator.addUpdateListener(new ScaleListener(this));
        // Runs 0 to 1 in one second, then five repeats in REVERSE mode (2): six passes that end
        // back at 0, after which updateRenderState reports 1.
        this.breatheAnimator.setFloatValues(0.0f, 1.0f);
        ValueAnimator valueAnimator = this.breatheAnimator;
        long duration = SECOND_MS;
        valueAnimator.setDuration(duration);
        this.breatheAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        this.breatheAnimator.setRepeatCount(5);
        this.breatheAnimator.setRepeatMode(2);
        this.pulseEnabled = options.pulseEnabled;
        // The pulse animator is set up only when enabled, and restartPulse checks the same flag
        // before starting it.
        if (options.pulseEnabled) {
            // Keyframes start and end at 0.82, the value updateRenderState reports while the pulse
            // is idle, so starting or ending it causes no jump; mode 1 is RESTART.
            this.pulseAnimator.setFloatValues(0.82f, 0.62f, 0.72f, 0.82f);
            this.pulseAnimator.setDuration(THREE_SECONDS_MS);
            this.pulseAnimator.setInterpolator(PULSE_INTERPOLATOR);
            this.pulseAnimator.setRepeatCount(options.pulseRepeatCount);
            this.pulseAnimator.setRepeatMode(1);
        }
    }

    /**
     * Inclusive at both ends; a time before stateStartTime counts as outside, which lets tick call
     * startTransition.
     */
    private final boolean duringNewState(long time) {
        return time >= this.stateStartTime && time <= this.stateStartTime + this.durationMs;
    }

    /**
     * Promotes the waiting currentState to previousState and points the five animators from the
     * current render values to currentTarget. With nothing waiting it returns before touching
     * stateStartTime, so the old window stays expired and tick retries on each call. A state
     * outside the three cases keeps the interpolators and duration set before.
     */
    private final void startTransition(long time) {
        this.previousState = this.currentState;
        this.currentState = TransitionType.NONE;
        if (this.previousState == TransitionType.NONE) {
            return;
        }
        IntPoint from = ak.a(this.renderState.position);
        IntPoint to = ak.a(this.currentTarget.position);
        this.locationAnimator.setObjectValues(from, to);
        this.locationAnimator.setEvaluator(POSITION_EVALUATOR);
        this.centerAnimator.setObjectValues(from, to);
        this.centerAnimator.setEvaluator(POSITION_EVALUATOR);
        this.headingAnimator.setIntValues(this.renderState.accuracyRadius, this.currentTarget.accuracyRadius);
        // A single value is the end keyframe; cases 1 and 2 pair it with ConstantInterpolator so
        // scale reads 1 for the whole transition.
        this.scaleAnimator.setFloatValues(1.0f);
        // Interpolators and duration depend on how far the target moved.
        switch (this.previousState - 1) {
            // Case k handles previousState k + 1: a linear slide over 500 ms with accuracyPulse
            // held at 0.
            case 1:
                this.locationAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                this.centerAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                this.headingAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                this.accuracyAnimator.setFloatValues(0.0f, 0.0f);
                this.accuracyAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                this.scaleAnimator.setInterpolator(ONE_INTERPOLATOR);
                setAnimationDuration(500L);
                break;
            // Eases over one second while accuracyPulse swells to 0.2 at mid-run and falls back to
            // 0.
            case 2:
                this.locationAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                this.centerAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                this.headingAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                this.accuracyAnimator.setFloatValues(0.0f, 0.2f, 0.0f);
                this.accuracyAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                this.scaleAnimator.setInterpolator(ONE_INTERPOLATOR);
                setAnimationDuration(SECOND_MS);
                break;
            // Position snaps at the quarter mark, 250 ms into the one-second window, just as
            // FadeInterpolator has shrunk scale from 1 to 0.5; scale then eases back to 1. At 125
            // ms the fade value 0.5 gives scale 0.5 + 0.5 × 0.5 = 0.75.
            case 3:
                this.locationAnimator.setInterpolator(STEP_INTERPOLATOR);
                this.centerAnimator.setInterpolator(STEP_INTERPOLATOR);
                this.headingAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                this.accuracyAnimator.setFloatValues(0.0f, 0.4f, 0.0f);
                this.accuracyAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                this.scaleAnimator.setFloatValues(0.5f, 1.0f);
                this.scaleAnimator.setInterpolator(FADE_INTERPOLATOR);
                setAnimationDuration(PULSE_DELAY_MS);
                break;
        }
        // Set only once a real transition starts; tick measures play time from here, and
        // applyLocationUpdate's 250 ms throttle counts from it too.
        this.stateStartTime = time;
    }

    /**
     * Fills the caller's state from renderState and the live animators; the closing suppression
     * may zero the caller's accuracyRadius while renderState keeps its own.
     */
    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void updateRenderState(PuckState state) {
        state.position = this.renderState.position;
        state.center = this.renderState.getCenter();
        state.accuracyRadius = this.renderState.accuracyRadius;
        state.accuracyPulse = this.renderState.accuracyPulse;
        state.bearing = this.smoother.value;
        boolean hasZoomLevel = true;
        state.hasHeading = this.heading != -1.0f;
        state.zoomLevel = this.zoomTarget;
        if (this.zoomTarget == -1.0f) {
            hasZoomLevel = false;
        }
        state.hasZoomLevel = hasZoomLevel;
        state.pulse = this.pulseAnimator.isRunning() ? ((Float) this.pulseAnimator.getAnimatedValue()).floatValue() : 0.82f;
        if (this.breatheAnimator.isRunning()) {
            state.breathe = ((Float) this.breatheAnimator.getAnimatedValue()).floatValue();
        } else {
            state.breathe = 1.0f;
        }
        state.scale = this.renderState.scale * pulseScale(this.zoom);
        suppressHeadingWhenZoomedOut(state);
    }

    /**
     * Ends breathing at once; afterwards breathe reads 1 and tick no longer returns true on its
     * account.
     */
    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void finishAnimation() {
        this.breatheAnimator.end();
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void stopPulse() {
        if (this.pulseAnimator.isRunning()) {
            this.pulseAnimator.end();
        }
    }

    /**
     * Divides by the pixel and display scales from setLocation; with the default of 1 for both,
     * the input comes back unchanged. Example: 300 with baseScale 2 and zoomScale 1.5 gives 100.
     */
    private final float toMeters(float value) {
        return (value / this.baseScale) / this.zoomScale;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void restartPulse() {
        if (this.pulseEnabled) {
            startIfIdle(this.pulseAnimator);
        }
    }

    /**
     * Folds the pending update into currentTarget and picks the next transition kind. currentState
     * is reset first, so each processed update replaces any kind still waiting, and the pending
     * flag is cleared before the throttle below.
     */
    private final void applyLocationUpdate(long now) {
        boolean changed;
        if (!this.hasPendingUpdate || !this.pendingTarget.hasPosition()) {
            return;
        }
        this.hasPendingUpdate = false;
        // The first update after construction or reset is adopted outright, with no transition.
        if (!this.initialized) {
            this.renderState.copyFrom(this.pendingTarget);
            this.currentTarget.copyFrom(this.pendingTarget);
            this.initialized = true;
            return;
        }
        this.currentState = TransitionType.NONE;
        long elapsed = now - this.stateStartTime;
        // Under 250 ms since the running transition started, the update is consumed and
        // currentState stays NONE.
        if (elapsed < 250) {
            return;
        }
        if (this.currentTarget.hasPosition() && this.pendingTarget.hasPosition()) {
            IntPoint from = ak.a(this.currentTarget.position);
            IntPoint to = ak.a(this.pendingTarget.position);
            // Target-to-target distance through toMeters; identical points give 0 without
            // computing it.
            float toMeters = !to.equals(from) ? toMeters(from.distanceTo(to)) : 0.0f;
            float scaledDistance = toScaledDistance(Math.min(this.pendingTarget.accuracyRadius, this.currentTarget.accuracyRadius));
            boolean moved = elapsed > MINUTE_MS || (toMeters > 0.0f && toMeters > scaledDistance * 0.0f);
            if (moved) {
                from.set(to);
                changed = moved;
            } else {
                changed = moved;
            }
            // Zeroes the pending radius when it is small on screen at low zoom, so the
            // nonzero-to-zero rule below then adopts it.
            suppressHeadingWhenZoomedOut(this.pendingTarget);
            if (this.currentTarget.accuracyRadius != this.pendingTarget.accuracyRadius) {
                float abs = Math.abs(toScaledDistance(this.pendingTarget.accuracyRadius - this.currentTarget.accuracyRadius));
                // Example with scaleFactor 2 and both scales 1: a radius going from 30 to 10 gives
                // |−20 × 2| = 40, not over 50, so the old radius stays unless a minute has passed.
                if (elapsed > MINUTE_MS || abs > 50.0f || (this.currentTarget.accuracyRadius != 0 && this.pendingTarget.accuracyRadius == 0)) {
                    this.currentTarget.accuracyRadius = this.pendingTarget.accuracyRadius;
                    changed = true;
                } else {
                    changed = moved;
                }
            }
            if (changed) {
                // Short hops slide, moves within the viewport ease, longer ones jump.
                if (toMeters < 100.0f) {
                    this.currentState = TransitionType.SHORT;
                } else if (toMeters < Math.min(this.accuracyMin, this.accuracyMax)) {
                    // Example: viewport 1080 × 1920 at zoomScale 2 gives 540 and 960, so a 300
                    // move is MEDIUM and a 600 move a JUMP; if the smaller bound is 100 or less,
                    // nothing is MEDIUM.
                    this.currentState = TransitionType.MEDIUM;
                } else {
                    this.currentState = TransitionType.JUMP;
                }
            }
        }
    }

    /**
     * Scales a value by projection units per meter, then through toMeters. Example: 20 with
     * scaleFactor 4, baseScale 2 and zoomScale 1 gives 40.
     */
    private final float toScaledDistance(float value) {
        return toMeters((float) (value * this.scaleFactor));
    }

    // Clears the radius when it is small on screen and the zoom is below 12.
    private final void suppressHeadingWhenZoomedOut(PuckState state) {
        // The 17 is in toScaledDistance units; this runs on pendingTarget in applyLocationUpdate
        // and on the output state in updateRenderState.
        if (toScaledDistance(state.accuracyRadius) < 17.0f && this.zoom < 12.0f) {
            state.accuracyRadius = 0;
        }
    }

    /**
     * Keeps all five animators and durationMs in step, so the window duringNewState checks matches
     * the animation length.
     */
    private final void setAnimationDuration(long duration) {
        int size = this.animators.size();
        for (int i = 0; i < size; i++) {
            this.animators.get(i).setDuration(duration);
        }
        this.durationMs = duration;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void setZoomLevel(float zoomLevel) {
        // Only passed through to PuckState.zoomLevel; scaling and suppression use the zoom from
        // setLocation.
        this.zoomTarget = zoomLevel;
    }

    /**
     * The update is folded in first so a kind it queues can start in this same call once the old
     * window has expired. Play time is clamped to [0, durationMs], leaving the animators on their
     * end values until the next transition; returns true while a window or breathing is active.
     */
    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final boolean tick(long timeMs) {
        applyLocationUpdate(timeMs);
        this.smoother.update(timeMs);
        if (!duringNewState(timeMs)) {
            this.previousState = TransitionType.NONE;
            startTransition(timeMs);
        }
        // Example: a 500 ms transition started at 1000; a tick at 1200 sets play time 200 on every
        // animator, and one at 1501 finds the window over.
        if (this.previousState != TransitionType.NONE && timeMs >= this.stateStartTime) {
            long max = Math.max(0L, Math.min(timeMs - this.stateStartTime, this.durationMs));
            int size = this.animators.size();
            for (int i = 0; i < size; i++) {
                this.animators.get(i).setCurrentPlayTime(max);
            }
        }
        return duringNewState(timeMs) || this.breatheAnimator.isRunning();
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void reset() {
        this.initialized = false;
        this.hasPendingUpdate = false;
        restartPulse();
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void setLocation(LayerStore layerStore) {
        // Until this first runs, baseScale, zoomScale and scaleFactor stay 1 and zoom stays 0, so
        // the zoom-below-12 tests all hold.
        this.baseScale = CameraMath.getPixelScale(layerStore);
        this.zoomScale = layerStore.getDisplayScale();
        this.accuracyMin = layerStore.getViewportWidth() / this.zoomScale;
        this.accuracyMax = layerStore.getViewportHeight() / this.zoomScale;
        this.scaleFactor = layerStore.getProjection().getUnitsPerMeter();
        this.zoom = layerStore.getCameraPosition().zoom;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void start() {
        // Repeated calls while breathing do not restart it mid-cycle.
        if (this.enabled && !this.breatheAnimator.isRunning()) {
            this.breatheAnimator.start();
        }
    }

    private static void startIfIdle(Animator animator) {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void setAnimationEnabled(boolean enabled) {
        // Only gates later start() calls; breathing that is already running keeps going.
        this.enabled = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final boolean onLocationUpdate(GmmLocation location) {
        this.hasPendingUpdate = true;
        // Overwrites any unprocessed update, so only the newest between ticks is used; missing
        // accuracy becomes 1 and a float accuracy is truncated, 7.9 becoming 7.
        this.pendingTarget.set(location.getPosition(), GmmLocation.getBearingDegrees(location), location.hasAccuracy() ? (int) location.getAccuracy() : 1, location.hasBearing());
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final boolean updateHeading(float heading) {
        this.smoother.setTarget(heading);
        // Only flags that a heading exists; the drawn bearing comes from smoother.
        this.heading = heading;
        return true;
    }

    // 0.75 below zoom 12, rising linearly to 1 at zoom 16.
    private static float pulseScale(float zoom) {
        if (zoom < 16.0f) {
            // Example: zoom 14 gives (14 − 12) × 0.0625 + 0.75 = 0.875.
            return zoom < 12.0f ? 0.75f : ((zoom - 12.0f) * 0.0625f) + 0.75f;
        }
        return 1.0f;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void setStyle(LocationUpdate locationUpdate) {
    }

    /**
     * Reports false for every event.
     */
    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final boolean handleEvent(MapEvent event) {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override // com.google.android.libraries.navigation.internal.puck.LocationIndicator
    public final void close() {
        TrackerLifecycle.releaseAll(this);
    }
}
