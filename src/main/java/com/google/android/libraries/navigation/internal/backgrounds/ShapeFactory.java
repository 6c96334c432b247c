/*
 * Builds rounded-rectangle background specs, using the single-radius class when all corners match
 * and the per-corner class when the corners are chosen one by one.
 */
package com.google.android.libraries.navigation.internal.backgrounds;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;

public final class ShapeFactory {
    public static DrawableSpec createUniform(ColorSpec fill, ColorSpec stroke, Dimension strokeWidth, Dimension cornerRadius) {
        // The same inputs also go to the superclass as an Object array, in an order (fill, stroke,
        // strokeWidth, cornerRadius) that differs from the constructor's argument order.
        return new UniformCornerBackground(new Object[]{fill, stroke, strokeWidth, cornerRadius}, fill, cornerRadius, strokeWidth, stroke);
    }

    public static DrawableSpec createGradient(ColorSpec fill, ColorSpec stroke, Dimension strokeWidth, Dimension cornerRadius, boolean x, boolean y, boolean width, boolean height) {
        // The four flags pick corners 0 to 3 in order (drawn top-left, top-right, bottom-right,
        // bottom-left); a false flag gives 0dp, e.g. true, false, false, true yields {r, 0, 0, r},
        // rounding only the left side.
        Dimension[] mCorners = {x ? cornerRadius : FixedDimension.ofDp(0.0d), y ? cornerRadius : FixedDimension.ofDp(0.0d), width ? cornerRadius : FixedDimension.ofDp(0.0d), height ? cornerRadius : FixedDimension.ofDp(0.0d)};
        return new MultiCornerBackground(new Object[]{fill, stroke, strokeWidth, mCorners}, fill, mCorners, strokeWidth, stroke);
    }
}
