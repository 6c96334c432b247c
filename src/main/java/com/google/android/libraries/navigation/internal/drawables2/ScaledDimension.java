/*
 * A dimension equal to a base dimension's float times a factor, so 8 px × 1.5 gives 12 px.
 * Rounding happens afterwards, in DimensionGroup.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

/**
 * A representation of a dimension scaled by a factor.
 */
final class ScaledDimension extends DimensionGroup {
    private final Dimension base;
    private final Float factor;

    ScaledDimension(Object[] args, Dimension base, Float factor) {
        super(args);
        this.base = base;
        this.factor = factor;
    }

    @Override
    public final float resolveFloat(Context context) {
        // A null base gives 0. With a non-null base, a null factor throws on unboxing.
        if (this.base != null) {
            float baseValue = this.base.resolveFloat(context);
            return this.factor * baseValue;
        } else {
            return 0.0F;
        }
    }
}
