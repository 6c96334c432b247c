/*
 * Per-arrow-type entry that TurnArrowRenderer builds on a cache miss; it keeps the loaded Picture
 * plus its pixel size, drawing bounds and left padding, and creates an anti-aliased drawable from
 * them through the renderer's DrawableProvider.
 */
package com.google.android.libraries.navigation.internal.turnarrows;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.oj.DrawableOptions;

final class TurnArrowDrawable implements TurnDrawable {
    private final TurnArrowRenderer renderer;
    private final Picture picture;
    private final int width;
    private final int height;
    private final Bounds bounds;
    private final int padding;

    TurnArrowDrawable(TurnArrowRenderer turnArrowRenderer, Picture picture, int width, int height, Bounds bounds, int padding) {
        this.renderer = turnArrowRenderer;
        this.picture = picture;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * A fresh drawable is requested from painter on every call while the Picture and sizes are
     * shared, so several drawables from one entry all render the same picture.
     */
    @Override
    public final Drawable getDrawable() {
        return this.renderer.painter.createPictureDrawable(this.picture, DrawableOptions.builder().setAntiAlias(true).setWidth(Integer.valueOf(this.width)).setHeight(Integer.valueOf(this.height)).setBounds(this.bounds).build());
    }

    /**
     * Padding is the anchor offset rounded up to whole pixels by buildEntry.
     */
    @Override
    public final int getPadding() {
        return this.padding;
    }
}
