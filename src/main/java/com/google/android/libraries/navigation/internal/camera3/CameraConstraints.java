/*
 * Clamps a camera position into allowed ranges. Zoom is held between 2 and 21, and an optional
 * ZoomLimiter can narrow that range at the target. The target is kept on screen or within world
 * bounds, tilt is capped by a zoom-dependent maximum, bearing is wrapped and look-ahead is
 * clamped. constrain copies a position into a builder, runs applyConstraints on it and builds the
 * result.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.util.DisplayMetrics;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.cameramodel.CameraCallback;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class CameraConstraints {
    private final DisplayMetrics displayMetrics;
    /**
     * When null, only the fixed 2 to 21 zoom range applies; when set, it can tighten both ends.
     */
    public ZoomLimiter zoomLimiter;
    private float maxTilt;

    public CameraConstraints(DisplayMetrics displayMetrics, float prefTiltDegrees) {
        this.zoomLimiter = null;
        this.maxTilt = 65.0F;
        this.updatePending = false;
        this.displayMetrics = displayMetrics;
        this.maxTilt = prefTiltDegrees;
    }

    public final CameraPosition constrain(CameraPosition camera) {
        CameraPositionBuilder builder = CameraPosition.builder(camera);
        applyConstraints(builder);
        return builder.build();
    }

    // Allowed tilt ramps from 30 degrees at zoom 10 up to the preferred maximum at zoom 13.5.
    public final float maxTiltForZoom(float zoom) {
        // Worked numbers with maxTilt 65: zoom 12.625 gives 45 + 0.875 * 20 / 1.75 = 55, and zoom
        // 10.875 gives 30 + 0.875 * 15 / 1.75 = 37.5; the two ramps meet at 45 at zoom 11.75.
        return zoom >= 13.5F
                ? this.maxTilt
                : (zoom > 11.75F
                        ? 45.0F + (zoom - 11.75F) * (this.maxTilt - 45.0F) / 1.75F
                        : (zoom > 10.0F
                                ? 30.0F + (zoom - 10.0F) * 15.0F / 1.75F
                                : 30.0F));
    }

    private volatile boolean updatePending = false;

    public final void applyConstraints(CameraPositionBuilder state) {
        IntPoint target = ak.a(state.target);
        // Zoom is clamped first because both the screen constraint and the tilt limit below read
        // the clamped zoom.
        state.zoom = this.clampZoomForView(state.zoom, target);

        if (this.displayMetrics != null) {
            // The screen height is divided by density, turning pixels into density-independent
            // units before it is used.
            target.constrainForScreen(
                    target,
                    state.zoom,
                    ((float) this.displayMetrics.heightPixels) / this.displayMetrics.density);
        } else {
            target.constrainToWorld(target);
        }

        state.setTarget(target);
        float maxTiltDegrees = this.maxTiltForZoom(state.zoom);
        // A NaN tilt stays NaN through both min and max, so the next line resets it to 0.
        float tilt = Math.max(0.0F, Math.min(state.tilt, maxTiltDegrees));
        state.tilt = Float.isNaN(tilt) ? 0.0F : tilt;
        state.bearing = normalizeBearing(state.bearing);
        state.lookAhead = CameraCallback.clamp(state.lookAhead);
    }

    public final float clampZoomForView(float zoom, IntPoint targetPoint) {
        float max = 21.0F;
        float min = 2.0F;
        if (this.zoomLimiter != null) {
            max = Math.min(21.0F, this.zoomLimiter.getScaleAt(targetPoint));
            min = Math.max(2.0F, this.zoomLimiter.getScale());
        }

        // Example: zoom 25 with a limiter scale of 18 at the target gives 18; NaN passes through
        // min and max unchanged and is then replaced by the lower bound.
        float result = Math.max(min, Math.min(zoom, max));
        return Float.isNaN(result) ? min : result;
    }

    // Wraps a bearing into the 0..360 range; non-finite input becomes 0.
    public static float normalizeBearing(float degrees) {
        // Example: -90 gives 270 and 725 gives 5; an input of exactly -360 gives 360, because -360
        // % 360 is -0.0.
        return (!Float.isNaN(degrees) && !Float.isInfinite(degrees))
                ? degrees % 360.0F + (float) (degrees < 0.0F ? 360 : 0)
                : 0.0F;
    }

    public static float clampZoom(float zoom) {
        // Uses the same fixed bounds as clampZoomForView without a limiter, for callers that have
        // no target point.
        return Float.isNaN(zoom) ? 2.0F : Math.max(2.0F, Math.min(zoom, 21.0F));
    }
}
