/*
 * Adds the float values of its parts and rounds only the total, so two 0.4 px parts give a pixel
 * size of 1, not 2.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

/**
 * A composite dimension which contains the sum of its individual dimensions.
 */
final class SummedDimension extends DimensionGroup {
    private final Dimension[] dimensions;

    SummedDimension(Object[] args, Dimension[] dimensions) {
        super(args);
        this.dimensions = dimensions;
    }

    @Override
    public final float resolveFloat(Context context) {
        // With no parts, the result is 0.
        float dimension = 0.0F;

        for (int i = 0; i < this.dimensions.length; ++i) {
            dimension += this.dimensions[i].resolveFloat(context);
        }

        return dimension;
    }
}
