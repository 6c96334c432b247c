/*
 * Static helpers that turn a zoom level or a dimension resource into scale factors.
 */
package com.google.android.libraries.navigation.internal.marker;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.util.MathUtil;

public final class ZoomScales {
    public static float zoomInterpolate(float zoomLevel, float lowValue) {
        // Both bounds are taken over zoom 12 to 16; the last call blends them by lowValue over 0
        // to 55, with maxScale at 0 and minScale at 55.
        float minScale = MathUtil.interpolate(0.5f, 1.0f, 12.0f, 16.0f, zoomLevel);
        float maxScale = MathUtil.interpolate(0.4f, 0.65f, 12.0f, 16.0f, zoomLevel);
        return MathUtil.interpolate(maxScale, minScale, 0.0f, 55.0f, lowValue);
    }

    public static float pixelsToScale(float pixels, int dimRes, Resources resources) {
        // Divides the dimension's pixel size by pixels, e.g. 48 px over 24 gives 2.0.
        return resources.getDimensionPixelSize(dimRes) / pixels;
    }
}
