/*
 * Base for dimensions computed from other dimensions. Subclasses supply only resolveFloat, and the
 * pixel offset and pixel size are derived here from that float. Equality and hashing rest on the
 * args array given at construction. The static factories build the concrete groups and put their
 * inputs into args, so two groups of the same class built from equal inputs compare equal.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Arrays;

/**
 * Common base-class for dimension groups.
 */
public abstract class DimensionGroup implements Dimension, EmptyMarker {
    private final Object[] args;

    public DimensionGroup(Object[] args) {
        // args must be non-null. Its elements are compared one by one with equals, not deeply.
        this.args = Preconditions.checkNotNull(args);
    }

    public static Dimension sumOf(Dimension... dimensions) {
        // The varargs array itself serves as args, so one sum equals another only for equal
        // dimensions in the same order.
        return new SummedDimension(dimensions, dimensions);
    }

    @Override
    public final int resolvePixelOffset(Context context) {
        float dimension = this.resolveFloat(context);
        // The cast truncates toward zero, so 2.6 gives 2 and -2.6 gives -2.
        return (int) dimension;
    }

    @Override
    public final int resolvePixelSize(Context context) {
        float dimension = this.resolveFloat(context);
        // Rounds half away from zero, so 2.6 gives 3. A non-zero value that rounds to 0, like 0.3,
        // gives 1 (or -1 if negative).
        int size = (int) (dimension >= 0.0F ? dimension + 0.5F : dimension - 0.5F);
        if (size != 0) {
            return size;
        } else {
            return dimension == 0.0F ? 0 : (dimension > 0.0F ? 1 : -1);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, so a SummedDimension never equals a ScaledDimension that
        // has the same args.
        if (obj != null && this.getClass().equals(obj.getClass())) {
            DimensionGroup descriptor = (DimensionGroup) obj;
            return Arrays.equals(this.args, descriptor.args);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.args);
    }

    public static Dimension scaledBy(Dimension base, Float multiplier) {
        return new ScaledDimension(new Object[]{base, multiplier}, base, multiplier);
    }

    public static Dimension combinedWith(Dimension base, Dimension modifier) {
        return new DifferenceDimension(new Object[]{base, modifier}, base, modifier);
    }

    public static Dimension combinedWithThree(Dimension base, Dimension modifier,
                                              Dimension maximum) {
        return new ClampedDimension(new Object[]{base, modifier, maximum}, maximum, modifier,
                base);
    }
}
