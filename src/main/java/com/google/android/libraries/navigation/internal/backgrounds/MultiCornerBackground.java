/*
 * Describes a filled, stroked rectangle in which each of the four corners can have its own radius.
 * It turns that description into a GradientDrawable for a given Context, and resolves colors and
 * sizes against that Context on every getDrawable call.
 */
package com.google.android.libraries.navigation.internal.backgrounds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

final class MultiCornerBackground extends DrawableSpec {
    private final ColorSpec fill;
    /**
     * Must hold at least four entries, because getDrawable reads indices 0 to 3; with fewer it
     * throws ArrayIndexOutOfBoundsException.
     */
    private final Dimension[] corners;
    private final Dimension strokeWidth;
    private final ColorSpec strokeColor;

    MultiCornerBackground(Object[] data, ColorSpec fill, Dimension[] corners, Dimension strokeWidth, ColorSpec strokeColor) {
        super(data);
        this.fill = fill;
        this.corners = corners;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public final Drawable getDrawable(Context parent) {
        int fillColor = this.fill.getColor(parent);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setCornerRadii takes eight values as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner is resolved twice to give equal x and y radii;
        // e.g. corners {8dp, 8dp, 0, 0} round only the top edge.
        float[] radii = {this.corners[0].resolvePixelSize(parent), this.corners[0].resolvePixelSize(parent), this.corners[1].resolvePixelSize(parent), this.corners[1].resolvePixelSize(parent), this.corners[2].resolvePixelSize(parent), this.corners[2].resolvePixelSize(parent), this.corners[3].resolvePixelSize(parent), this.corners[3].resolvePixelSize(parent)};
        gradientDrawable.setCornerRadii(radii);
        // 0 is GradientDrawable.RECTANGLE, the shape for which corner radii are applied.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(this.strokeWidth.resolvePixelSize(parent), this.strokeColor.getColor(parent));
        return gradientDrawable;
    }
}
