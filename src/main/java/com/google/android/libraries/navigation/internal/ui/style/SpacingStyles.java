/*
 * Supplies spacing dimensions: a responsive inset, and a stacked padding made by summing that
 * inset with fixed amounts.
 */
package com.google.android.libraries.navigation.internal.ui.style;

import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.Dimensions;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.ResponsiveDimension;

/**
 * Defines spacing.
 */
public final class SpacingStyles {
    private static Dimension insetPadding() {
        // The two variants are 8dp and 16dp; ofLightDark chooses between them.
        return ResponsiveDimension.ofLightDark(
                FixedDimension.ofDp(8.0), FixedDimension.ofDp(16.0));
    }

    public static Dimension paddingStack() {
        // For example, an 8dp inset gives 8 + 52 + 20 = 80dp, and a 16dp inset gives 88dp.
        return Dimensions.sumOf(new Dimension[] {
                insetPadding(),
                FixedDimension.ofDp(52.0),
                FixedDimension.ofDp(20.0)});
    }
}
