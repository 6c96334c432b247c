/*
 * Builds a horizontal progress drawable: a rounded background bar with a rounded progress bar
 * clipped on top of it. Both colors and the corner radius are resolved against the context on each
 * getDrawable call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;

/**
 * A rounded-bar progress-indicator drawable implementation.
 */
public final class ProgressDescriptor extends DrawableSpec {
    private final ColorSpec backgroundColor;
    private final FixedDimension cornerRadius;
    private final ColorSpec progressColor;

    public ProgressDescriptor(ColorSpec backgroundColor, ColorSpec progressColor,
                              FixedDimension cornerRadius) {
        // Only the two colors go into args; the corner radius is kept only in its own field.
        super(new Object[]{backgroundColor, progressColor});
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        int backgroundColor = this.backgroundColor.getColor(context);
        int progressColor = this.progressColor.getColor(context);
        PaintDrawable background = new PaintDrawable(backgroundColor);
        PaintDrawable progress = new PaintDrawable(progressColor);
        background.setCornerRadius(cornerRadius.resolveFloat(context));
        progress.setCornerRadius(cornerRadius.resolveFloat(context));
        // Clipped from the left, so the drawable level decides how much shows: a level of 5000 out
        // of 10000 shows the left half.
        ClipDrawable clipped = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, clipped});
        // The two layers get fixed ids, so code that looks up layers of this drawable by id can
        // find them.
        layers.setId(0, 16908288);
        layers.setId(1, 16908301);
        return layers;
    }
}
