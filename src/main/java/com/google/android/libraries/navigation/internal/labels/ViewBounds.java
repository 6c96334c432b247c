/*
 * Fixed min/max rectangle plus a mutable scale, rotation and offset, which start at 1, 0 and a new
 * Vec2.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.Vec2;

final class ViewBounds {
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;

    public float scale;
    public float rotation;
    public Vec2 offset;

    private ViewBounds(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        scale = 1.0f;
        rotation = 0.0f;
        offset = new Vec2();
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    ViewBounds(float minX, float minY, float maxX, float maxY, byte marker) {
        this(minX, minY, maxX, maxY);
    }
}
