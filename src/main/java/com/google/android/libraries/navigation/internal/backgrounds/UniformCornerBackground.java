/*
 * Describes a filled, stroked rectangle with one radius for all corners, and resolves it into a
 * GradientDrawable against the given Context on each getDrawable call.
 */
package com.google.android.libraries.navigation.internal.backgrounds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

final class UniformCornerBackground extends DrawableSpec {
    private final ColorSpec fill;
    private final Dimension cornerRadius;
    private final Dimension strokeWidth;
    private final ColorSpec strokeColor;

    UniformCornerBackground(Object[] data, ColorSpec fill, Dimension cornerRadius, Dimension strokeWidth, ColorSpec strokeColor) {
        super(data);
        this.fill = fill;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public final Drawable getDrawable(Context parent) {
        int fillColor = this.fill.getColor(parent);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // One radius is applied to all four corners, converted to pixels for this Context.
        gradientDrawable.setCornerRadius(this.cornerRadius.resolvePixelSize(parent));
        // 0 is GradientDrawable.RECTANGLE, the shape for which the corner radius is used.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(fillColor);
        // Stroke width and color are resolved from the Context on each call rather than stored in
        // the spec.
        gradientDrawable.setStroke(this.strokeWidth.resolvePixelSize(parent), this.strokeColor.getColor(parent));
        return gradientDrawable;
    }
}
