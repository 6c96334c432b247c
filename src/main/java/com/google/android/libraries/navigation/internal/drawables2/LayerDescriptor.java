/*
 * Builds a LayerDrawable from an array of drawable specs, making a fresh drawable from each spec
 * on every call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A static layered drawable.
 */
final class LayerDescriptor extends DrawableSpec {
    private final DrawableSpec[] layers;

    LayerDescriptor(Object[] args, DrawableSpec[] layers) {
        super(args);
        this.layers = layers;
    }

    @Override
    public final Drawable getDrawable(Context context) {
        Drawable[] drawables = new Drawable[this.layers.length];

        // Order is kept: index 0 is the bottom layer and the last spec is drawn on top.
        for (int i = 0; i < this.layers.length; ++i) {
            drawables[i] = this.layers[i].getDrawable(context);
        }

        return new LayerDrawable(drawables);
    }
}
