/*
 * Turns location fixes and compass heading events into the puck state that is drawn: position,
 * bearing, next bearing, speed, accuracy, scale and pulse. When a fix has no future path, the
 * position comes from two smoothed coordinate models and a bearing model. When it has one, a
 * single motion model tracks distance along the path. tick evaluates these models at the time
 * since the last fix into renderState, and updateRenderState(PuckState) copies that out with the
 * filtered bearing, anchor, scale and pulse. A renderable flag, refreshed on each fix, lets
 * ticking stop once a one-second prediction matches what is shown.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.location.Location;

import com.google.android.apps.gmm.map.api.model.AnimatedValue;
import com.google.android.apps.gmm.map.api.model.Angles;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.compass.HeadingEvent;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.location.FuturePath;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location.LocationDetail;
import com.google.android.libraries.navigation.internal.marker.ZoomScales;
import com.google.android.libraries.navigation.internal.render.PuckState;
import com.google.android.libraries.navigation.internal.routing2.NavConfig;
import com.google.android.libraries.navigation.internal.util.Clock;
import com.google.android.libraries.navigation.internal.util.MathUtil;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class NavPuckTracker implements LocationIndicator {
    private final Clock clock;
    private final boolean useSnapping;
    private final PuckState renderState = new PuckState();
    private final PuckState predictedState = new PuckState();
    private final BearingFilter bearingFilter = new BearingFilter();
    private boolean renderable;
    private FuturePath previousPath;
    /**
     * Smoothed coordinates, used only while no future path is known; updateTrack creates them on
     * the first fix after construction or reset.
     */
    private AnimatedValue smoothX;
    private AnimatedValue smoothY;
    /**
     * Smoothed bearing from fixes. When snapping is on, null means the bearing is unknown, which
     * drives the smaller, pulsing puck.
     */
    private AnimatedValue bearingSmoother;
    /**
     * Compass heading model. While present and under two seconds old it overrides the bearing from
     * fixes in computePrediction.
     */
    private AnimatedValue accuracyFilter;
    private long lastFixTimeMs;
    private long lastAccuracyTimeMs;
    /**
     * Starts far in the past so that the three-second gate in updateTrack passes on the first fix.
     */
    private long lastSnapTimeMs = -4611686018427387904L;
    private boolean hasFix;
    private boolean animating;
    /**
     * Distance along the current future path and its speed, evaluated in seconds since the last
     * fix.
     */
    private final AnimatedValue motionModel = new AnimatedValue(0.0D);
    private float locationOffsetX;
    private float locationOffsetY;
    private IntPoint anchorPoint;
    private Location location;
    private GmmLocation lastFix;

    /**
     * Prefers the point snapped to the road and falls back to the raw coordinates.
     */
    private static IntPoint pickTarget(GmmLocation location) {
        IntPoint snapped = location.getSnappedPoint();
        return snapped == null ? location.toLatLngE6() : snapped;
    }

    public NavPuckTracker(Clock clock, boolean showAnchor, NavConfig.ChevronVariant chevronVariant) {
        this.clock = ak.a(clock);
        if (showAnchor) {
            this.anchorPoint = new IntPoint();
        } else {
            this.anchorPoint = null;
        }

        // With snapping off, the bearing always counts as known and the bearing model is created
        // on the first fix.
        this.useSnapping = chevronVariant != NavConfig.ChevronVariant.ARROW_CHEVRON && chevronVariant != NavConfig.ChevronVariant.NO_SNAPPING_HYSTERISIS;
    }

    // The anchor flag is not passed on; this form always tracks without an anchor point.
    public NavPuckTracker(Clock clock, boolean showAnchor) {
        this(clock, false, NavConfig.ChevronVariant.UNKNOWN_BEARINGLESS_CHEVRON_VARIANT);
    }

    @Override
    public final synchronized boolean tick(long timeMs) {
        // Returns false, doing no work, until a fix exists and while the puck is settled.
        return this.updateRenderState(timeMs);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Also controls whether the bearing filter is advanced and whether its value replaces the
        // predicted bearing.
        this.animating = visible;
    }

    @Override
    public final synchronized boolean onLocationUpdate(GmmLocation location) {
        this.lastFix = location;
        long now = this.clock.now();
        // Measured against the previous fix time before that time is overwritten, so updateTrack
        // and the motion model advance from where they were.
        double elapsedSec = (double)(now - this.lastFixTimeMs) / 1000.0D;
        this.lastFixTimeMs = now;
        this.updateTrack(elapsedSec, location);
        // A hidden accuracy is drawn as a zero radius.
        if (location.isAccuracyHidden()) {
            this.renderState.accuracy = 0;
        } else {
            this.renderState.accuracy = (int)location.getAccuracy();
        }

        FuturePath path = location.getMostLikelyFuturePath();
        AnimatedValue model;
        if (path != null) {
            IntPoint target = pickTarget(location);
            double distance = path.distanceAlong(target);
            double speed = location.getSpeed();
            // The tolerance is capped at 1 m/s. For example, speed 0.5 with speed accuracy 0.8
            // gives a tolerance of 0.8 and no lookahead, while speed 3 gives a target 3 m further
            // on, one second ahead.
            float speedTolerance = location.hasSpeedAccuracy() ? Math.min(1.0F, location.getSpeedAccuracyMetersPerSecond()) : 1.0F;
            double lookahead = Math.abs(speed) < (double)speedTolerance ? 0.0D : 1.0D * speed;
            // On a jump or the first path the model restarts at the fix. On a new path, progress
            // is carried over. On the same path, only the target moves.
            if (!location.isJumpedDisconnectedSegments() && this.previousPath != null) {
                if (path != this.previousPath) {
                    this.updatePath(elapsedSec, path, distance, speed);
                } else {
                    this.motionModel.update(elapsedSec, distance + lookahead, speed);
                }
            } else {
                model = this.motionModel;
                model.reset(distance, speed, distance + lookahead, speed);
            }
        }

        // Must be stored before computePrediction below, which reads previousPath to decide
        // between path and free movement.
        this.previousPath = path;
        if (!this.hasFix) {
            // Gives the very first fix a drawable state at once, before any tick.
            this.computePrediction(0.0D, 0.0D, this.renderState);
        }

        this.hasFix = true;
        this.updateRenderable();
        // Once settled, each model is frozen at its start value with zero velocity, so later
        // evaluations stop drifting.
        if (!this.renderable) {
            model = this.smoothX;
            resetModel(model);
            model = this.smoothY;
            resetModel(model);
            model = this.bearingSmoother;
            resetModel(model);
            model = this.motionModel;
            resetModel(model);
        }

        return this.renderable;
    }

    private final synchronized void updateRenderable() {
        boolean isAnimating = this.animating;
        // A visible, unsettled bearing filter forces redraws without checking the prediction.
        if (isAnimating && !this.bearingFilter.isSettled()) {
            this.renderable = true;
            return;
        }

        this.computePrediction(1.0D, 1.0D, this.predictedState);
        // Compares the state one second ahead with the state now shown. For example, a predicted
        // point 70 units away makes the puck renderable.
        float distance = ak.a(this.predictedState.position).distanceTo(ak.a(this.renderState.position));
        float bearingDelta = Angles.difference(this.predictedState.bearing, this.renderState.bearing);
        // The puck only needs redrawing while the prediction one second ahead still differs noticeably.
        boolean settled = (!this.useSnapping || this.renderState.hasBearing)
                && this.predictedState.hasBearing == this.renderState.hasBearing
                && (!this.renderState.hasBearing || !(bearingDelta > 5.0F))
                && !(distance > 60.0F);
        this.renderable = !settled;
    }

    @Override
    public final synchronized void reset() {
        // The motion model, heading model and renderable flag are kept. Because previousPath is
        // cleared, the next fix with a path restarts the motion model.
        this.hasFix = false;
        this.smoothX = null;
        this.smoothY = null;
        this.bearingSmoother = null;
        this.previousPath = null;
        this.lastSnapTimeMs = -4611686018427387904L;
    }

    private final synchronized boolean updateRenderState(long timeMs) {
        if (!this.hasFix) {
            return false;
        } else if (!this.renderable) {
            return false;
        } else {
            if (this.animating) {
                this.bearingFilter.update(timeMs);
            }

            // Position uses time since the last fix, while the compass model uses time since the
            // last heading event.
            this.computePrediction((double)(timeMs - this.lastFixTimeMs) / 1000.0D, (double)(timeMs - this.lastAccuracyTimeMs) / 1000.0D, this.renderState);
            return true;
        }
    }

    @Override
    public final void setLocation(LayerStore layerStore) {
        CameraState cameraState = layerStore.getCameraState();
        // These camera offsets feed the zoom-based scale in updateRenderState.
        this.locationOffsetX = cameraState.offsetX;
        this.locationOffsetY = cameraState.offsetY;
    }

    @Override
    public final synchronized void updateLocation(LocationUpdate update) {
        this.location = update.getLocation();
        // Only tracked when constructed with an anchor; each update replaces the point with the
        // raw fix's latitude and longitude.
        if (this.anchorPoint != null) {
            this.anchorPoint = IntPoint.fromDegrees(update.rawLocation.getLatitude(), update.rawLocation.getLongitude());
        }

    }

    @Override
    public final synchronized boolean handleEvent(HeadingEvent event) {
        // With no model and no heading there is nothing to change. Losing the heading drops the
        // model and reports a change.
        if (this.accuracyFilter == null && !event.hasHeading()) {
            return false;
        }
        if (!event.hasHeading()) {
            this.accuracyFilter = null;
            return true;
        }

        AnimatedValue filter = this.accuracyFilter;
        if (filter == null) {
            // The first heading seeds the model at that heading.
            filter = new AnimatedValue(event.getHeading());
            this.accuracyFilter = filter;
        }

        long now = this.clock.now();
        // lastAccuracyTimeMs also dates the model for the two-second expiry in computePrediction.
        double elapsedSec = (double)(now - this.lastAccuracyTimeMs) / 1000.0D;
        float halfAccuracy = event.getAccuracy() / 2.0F;
        double heading = event.getHeading();
        double margin = halfAccuracy;
        // The target sits half the accuracy below the heading, with that half as tolerance. For
        // example, heading 90 with accuracy 20 gives a target of 80 and a tolerance of 10.
        filter.updateWithTolerance(elapsedSec, heading - 1.0D * margin, margin);
        this.lastAccuracyTimeMs = now;
        return true;
    }

    @Override
    public final boolean updateHeading(float heading) {
        // Returns whether the filter's value is actually used, that is, whether the puck is
        // visible.
        this.bearingFilter.setTarget(heading);
        return this.animating;
    }

    @Override
    public final synchronized void updateRenderState(PuckState out) {
        // Without a known bearing the puck is drawn smaller and pulses.
        boolean bearingKnown = !this.useSnapping || this.renderState.hasBearing;
        out.set(this.renderState.position, this.renderState.bearing, this.renderState.accuracy, bearingKnown);
        out.speed = this.renderState.speed;
        out.nextBearing = this.renderState.nextBearing;
        if (this.animating) {
            // While visible, the filtered bearing replaces the predicted one.
            out.bearing = this.bearingFilter.value;
        }

        if (this.anchorPoint != null) {
            out.anchorPoint = this.anchorPoint;
            boolean hasLocation = this.location != null;
            // Falls back to 0 when there is no location or it has no bearing.
            float anchorBearing = 0.0F;
            if (hasLocation) {
                if (this.location.hasBearing()) {
                    anchorBearing = this.location.getBearing();
                }
            }

            out.anchorBearing = anchorBearing;
        }

        // For example, an unknown bearing gives 0.8 times the zoom-interpolated scale.
        out.scale = (bearingKnown ? 1.0F : 0.8F) * ZoomScales.zoomInterpolate(this.locationOffsetX, this.locationOffsetY);
        GmmLocation fix = this.lastFix;
        if (fix != null) {
            LocationDetail detail = fix.getDetail();
            if (detail != null) {
                out.detail = detail.value;
            }
        }

        if (!bearingKnown) {
            // Pulse between 0.925 and 1.075 on a 2.5 second cycle while the bearing is unknown.
            out.pulseScale = (float)(Math.abs(Math.sin(this.clock.now() % 2500L * 6.283185307179586D / 2500.0D)) * 0.15D + 0.925D);
        } else {
            out.pulseScale = 1.0F;
        }

    }

    @Override
    public final void start() {
    }

    @Override
    public final void setZoomLevel(float zoom) {
    }

    @Override
    public final void stopPulse() {
    }

    @Override
    public final void close() {
        // Ends the animation and the pulse through the shared helper.
        TrackerLifecycle.releaseAll(this);
    }

    @Override
    public final void restartPulse() {
    }

    @Override
    public final void finishAnimation() {
    }

    @Override
    public final void setAnimationEnabled(boolean enabled) {
    }

    /**
     * Freezes the model at its start value with zero velocity and the same target. Null models are
     * skipped.
     */
    private static void resetModel(AnimatedValue model) {
        if (model != null) {
            model.reset(model.valueAt(0.0D), 0.0D, model.valueAt(0.0D), 0.0D);
        }

    }

    private final synchronized void computePrediction(double elapsedSec, double headingElapsedSec, PuckState state) {
        // With snapping, the bearing is known only while a bearing model exists; a live compass
        // model below can still set it.
        state.hasBearing = !this.useSnapping || this.bearingSmoother != null;
        FuturePath path = this.previousPath;
        float bearing;
        float nextBearing;
        if (path == null) {
            // Both coordinate models exist here, because updateTrack runs before every prediction
            // made once a fix exists.
            AnimatedValue xModel = ak.a(this.smoothX);
            AnimatedValue yModel = ak.a(this.smoothY);
            state.position = new IntPoint((int)xModel.valueAt(elapsedSec), (int)yModel.valueAt(elapsedSec));
            // Speed is the length of the x and y velocity vector, in coordinate units per second.
            state.speed = (float)Math.hypot(xModel.velocityAt(elapsedSec), yModel.velocityAt(elapsedSec));
            if (this.bearingSmoother != null) {
                bearing = (float)this.bearingSmoother.valueAt(elapsedSec);
                // The next bearing is sampled 0.1 s ahead.
                nextBearing = (float)this.bearingSmoother.valueAt(elapsedSec + 0.1D);
            } else {
                bearing = 0.0F;
                nextBearing = 0.0F;
            }
        } else {
            IntPoint point = new IntPoint();
            // interpolate writes the position into point and returns the path bearing there.
            bearing = (float)path.interpolate(this.motionModel.valueAt(elapsedSec), point);
            state.position = point;
            state.speed = (float)this.motionModel.velocityAt(elapsedSec);
            nextBearing = (float)path.interpolate(this.motionModel.valueAt(elapsedSec + 0.1D), new IntPoint());
        }

        AnimatedValue headingModel = this.accuracyFilter;
        if (headingModel != null) {
            // A heading older than two seconds is dropped. Otherwise the model is sampled no later
            // than 0.5 s after the event. For example, 1.2 s gives samples at 0.5 and 0.6.
            if (headingElapsedSec > 2.0D) {
                this.accuracyFilter = null;
            } else {
                double sampleTime = Math.min(headingElapsedSec, 0.5D);
                bearing = MathUtil.normalizeDegrees((float)headingModel.valueAt(sampleTime));
                nextBearing = MathUtil.normalizeDegrees((float)headingModel.valueAt(sampleTime + 0.1D));
                state.hasBearing = true;
            }
        }

        state.bearing = bearing;
        state.nextBearing = nextBearing;
    }

    private final synchronized void updateTrack(double elapsedSec, GmmLocation location) {
        IntPoint point = location.toLatLngE6();
        long now = this.clock.now();
        // Creating or dropping the bearing model happens at most once per three seconds, and the
        // gate restarts only when the model actually changes.
        if (this.useSnapping && now - this.lastSnapTimeMs > 3000L) {
            AnimatedValue previousSmoother = this.bearingSmoother;
            // The model is dropped when the fix has no bearing, or, before the first fix, when its
            // bearing isn't trusted.
            if (this.useSnapping && (!location.hasBearing() || !this.hasFix && !location.isBearingTrusted())) {
                this.bearingSmoother = null;
            } else if (this.bearingSmoother == null) {
                this.bearingSmoother = new AnimatedValue(location.getBearing());
            }

            if (this.bearingSmoother != previousSmoother) {
                this.lastSnapTimeMs = now;
            }
        }

        if (this.smoothX == null) {
            this.smoothX = new AnimatedValue(point.x);
            this.smoothY = new AnimatedValue(point.y);
            // With snapping off, the bearing model starts from the first fix's bearing, and
            // smoothing begins with the next fix.
            if (!this.useSnapping) {
                this.bearingSmoother = new AnimatedValue(location.getBearing());
                return;
            }
        } else {
            double noSpeed = 0.0D;
            double currentBearing;
            if (this.bearingSmoother != null) {
                currentBearing = this.bearingSmoother.valueAt(elapsedSec);
            } else {
                currentBearing = 0.0D;
            }

            double targetBearing;
            if (location.hasBearing()) {
                targetBearing = location.getBearing();
            } else {
                targetBearing = currentBearing;
            }

            // The target is the fix projected one second ahead along the bearing, with speed
            // converted from meters to coordinate units. There is no offset without both speed and
            // bearing.
            IntPoint offset = IntPoint.fromBearingAndDistance((float)targetBearing, (float)((location.hasSpeed() && location.hasBearing() ? location.getSpeed() : noSpeed) * point.getUnitsPerMeter()));
            AnimatedValue xModel = ak.a(this.smoothX);
            double x = point.x;
            xModel.update(elapsedSec, offset.x * 1.0D + x, 0.0D);
            AnimatedValue yModel = ak.a(this.smoothY);
            double y = point.y;
            yModel.update(elapsedSec, offset.y * 1.0D + y, 0.0D);
            if (this.bearingSmoother != null) {
                // Unwrap the current bearing so that it lies within 180 degrees of the target.
                while (currentBearing < targetBearing - 180.0D) {
                    currentBearing += 360.0D;
                }
                while (currentBearing > targetBearing + 180.0D) {
                    currentBearing -= 360.0D;
                }
                // For example, current 350 and target 10 become -10 and 10, so the model turns 20
                // degrees rather than 340. Velocity is kept across the restart.
                this.bearingSmoother.reset(currentBearing, this.bearingSmoother.velocityAt(elapsedSec), targetBearing, 0.0D);
            }
        }
    }

    // Carries the current progress along the previous path over onto the new path.
    private final synchronized void updatePath(double elapsedSec, FuturePath newPath, double distance, double speed) {
        FuturePath oldPath = this.previousPath;
        // The position shown on the old path is projected onto the new one, so a path change
        // doesn't make the puck jump.
        double oldDistance = this.motionModel.valueAt(elapsedSec);
        double velocity = this.motionModel.velocityAt(elapsedSec);
        IntPoint point = new IntPoint();
        oldPath.interpolate(oldDistance, point);
        double newDistance = newPath.distanceAlong(point);
        // The target again looks one second ahead, but here it skips the speed tolerance applied
        // in onLocationUpdate.
        this.motionModel.reset(newDistance, velocity, distance + 1.0D * speed, speed);
    }
}
