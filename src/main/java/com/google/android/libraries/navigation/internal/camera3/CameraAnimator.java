/*
 * Drives camera transitions between two positions through a custom evaluator that holds the
 * endpoints and works out the duration. The evaluator is built with a fresh InterpolationRemapper
 * and the layer store, and the inner interpolation animator sees the evaluator's wrapped
 * interpolator, so any interpolator set later still passes through the remapper. animateBetween
 * runs under the base class lock: it resets the interpolator, hands the endpoints to the
 * evaluator, and then reads the duration the evaluator computed from them.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition;
import com.google.android.libraries.navigation.internal.cameramodel.CameraProperty;
import com.google.android.libraries.navigation.internal.interpolator.Interpolators;
import com.google.android.libraries.navigation.internal.mapengine.MapEngine;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class CameraAnimator extends BaseCameraAnimator {
    /**
     * Shared by every instance; each animateBetween call restores it, so an interpolator set
     * before that call is replaced.
     */
    private static final Interpolator defaultInterpolator = Interpolators.DEFAULT;
    private final RemappedInterpolator interpolatorWrapper;
    private final CameraEvaluator evaluator;

    public CameraAnimator(MapEngine cmp, LayerStore store) {
        this(cmp, store, null);
    }

    @Override
    public final boolean hasCustomEvaluator() {
        // Always true, since animateBetween installs the CameraEvaluator on the underlying
        // animator.
        return true;
    }

    private CameraAnimator(MapEngine mapEngine, LayerStore store, CameraEvaluator evaluator) {
        super(mapEngine);
        this.evaluator = new CameraEvaluator(new InterpolationRemapper(), store);
        this.interpolatorWrapper = this.evaluator.wrapInterpolator(defaultInterpolator);
    }

    @Override
    public final boolean animateBetween(CameraPosition start, CameraPosition target) {
        boolean retVal;
        synchronized (this.lock) {
            retVal = super.animateBetween(start, target);
            this.setInterpolator(defaultInterpolator);
            // Endpoints must reach the evaluator before the duration is read on the next line,
            // because the evaluator derives that duration from them.
            this.evaluator.setEndpoints(ak.a(start), ak.a(target));
            this.setDuration(this.evaluator.duration);
            this.animator.setEvaluator(this.evaluator);
            this.setPropertyAnimated(CameraProperty.TARGET_POINT, true);
            this.setPropertyAnimated(CameraProperty.ZOOM, true);
            this.setPropertyAnimated(CameraProperty.TILT, true);
            this.setPropertyAnimated(CameraProperty.BEARING, true);
            // Look-ahead is left out of the animation, while target, zoom, tilt and bearing are
            // all driven by the evaluator.
            this.setPropertyAnimated(CameraProperty.LOOK_AHEAD, false);
        }

        return retVal;
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        super.setInterpolator(interpolator);
        // Only the wrapper's inner interpolator is replaced, which keeps the remapper in the
        // chain; handing the raw interpolator to the interpolation animator would skip the
        // remapper.
        this.interpolatorWrapper.interpolator = interpolator;
        synchronized (this.lock) {
            this.interpolationAnimator.setInterpolator(this.interpolatorWrapper);
        }
    }

    public final boolean isTargetPointAnimated() {
        return super.isPropertyAnimated(CameraProperty.TARGET_POINT);
    }
}
