/*
 * Immutable holder of five packed color ints for turn arrows: fill, stroke, outline, background
 * and shadow.
 */
package com.google.android.libraries.navigation.internal.turnarrows;

import android.content.res.Resources;

public final class ArrowColorSet {
    public final int fill;
    public final int stroke;
    public final int outline;
    public final int background;
    public final int shadow;

    public ArrowColorSet(int fill, int stroke, int outline, int background, int shadow) {
        this.fill = fill;
        this.stroke = stroke;
        this.outline = outline;
        this.background = background;
        this.shadow = shadow;
    }

    /**
     * Only fill, stroke and outline are given as color resource ids and looked up through
     * Resources.getColor; background and shadow must already be resolved color values and are
     * stored as passed.
     */
    public static ArrowColorSet fromResources(Resources resources, int fillRes, int strokeRes, int outlineRes, int background, int shadow) {
        return new ArrowColorSet(resources.getColor(fillRes), resources.getColor(strokeRes), resources.getColor(outlineRes), background, shadow);
    }
}
