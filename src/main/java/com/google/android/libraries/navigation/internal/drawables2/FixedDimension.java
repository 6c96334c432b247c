/*
 * Stores one dp or sp value packed into a TypedValue complex integer and resolves it against the
 * display metrics of the context passed in. TypedValue does the unit conversion and rounding. The
 * factories encode the value once, and equality and hashing use only the packed int.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.libraries.navigation.internal.math.Doubles;

import java.math.RoundingMode;

/**
 * A dimension represented by a fixed-size value (i.e. dps/pixels).
 */
public final class FixedDimension implements Dimension {
    /**
     * Holds the unit, radix and mantissa packed together as TypedValue complex data.
     */
    private final int encodedValue;

    private FixedDimension(int encodedValue) {
        this.encodedValue = encodedValue;
    }

    @Override
    public float resolveFloat(Context context) {
        Resources resources = context.getResources();
        return TypedValue.complexToDimension(encodedValue, resources.getDisplayMetrics());
    }

    @Override
    public int resolvePixelOffset(Context context) {
        Resources resources = context.getResources();
        return TypedValue.complexToDimensionPixelOffset(encodedValue, resources.getDisplayMetrics());
    }

    @Override
    public int resolvePixelSize(Context context) {
        Resources resources = context.getResources();
        // Follows TypedValue's size rounding, in which a non-zero value never comes out as 0
        // pixels.
        return TypedValue.complexToDimensionPixelSize(encodedValue, resources.getDisplayMetrics());
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only if they pack the same way, so ofDp(1.5) equals ofDp(1.5)
        // but ofDp(2) never equals ofSp(2).
        return obj instanceof FixedDimension && ((FixedDimension) obj).encodedValue == encodedValue;
    }

    @Override
    public final int hashCode() {
        return encodedValue;
    }

    public static FixedDimension ofDp(double dp) {
        return new FixedDimension(encodeDimension(TypedValue.COMPLEX_UNIT_DIP, dp));
    }

    public static FixedDimension ofSp(double sp) {
        return new FixedDimension(encodeDimension(TypedValue.COMPLEX_UNIT_SP, sp));
    }

    private static int encodeDimension(int unit, double value) {
        int radix;
        int mantissa;
        // Encodes the value in TypedValue's complex data format.

        if (Doubles.isInteger(value)) {
            // A whole number keeps the value as the mantissa with no fraction bits, so 3 dp stores
            // 3.
            radix = TypedValue.COMPLEX_RADIX_23p0;
            mantissa = (int) value;
        } else {
            // Otherwise the mantissa gets 7 fraction bits: 1.5 dp becomes 1.5 × 128 = 192, and
            // products that are not whole numbers round half-even.
            radix = TypedValue.COMPLEX_RADIX_16p7;
            mantissa = Doubles.roundToInt(value * (1 << 7), RoundingMode.HALF_EVEN);
        }

        return packComplex(unit, radix, mantissa);
    }

    private static int packComplex(int unit, int radix, int mantissa) {
        // The mantissa is masked to its field width before shifting, so a negative value fits in
        // two's complement within the field and any higher bits are dropped.
        return unit << TypedValue.COMPLEX_UNIT_SHIFT
                | radix << TypedValue.COMPLEX_RADIX_SHIFT
                | (TypedValue.COMPLEX_MANTISSA_MASK & mantissa) << TypedValue.COMPLEX_MANTISSA_SHIFT;
    }
}
