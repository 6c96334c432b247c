package com.google.android.libraries.navigation.internal.overlay2;

import android.graphics.Canvas;

import com.google.android.libraries.navigation.internal.overlay2.v;

/**
 * Interface for overlays to draw shapes and handle tap events.
 */
public interface Overlay {
    /**
     * Draws the shape on the supplied Android canvas.
     */
    void draw(Canvas canvas, v viewProjection);

    /**
     * Handles tap event.
     */
    boolean onTap(float x, float y);

    /**
     * Width of the drawn shape.
     */
    float getWidth();
}
