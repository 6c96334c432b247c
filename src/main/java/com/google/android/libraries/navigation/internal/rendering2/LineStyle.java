/*
 * Settings for one drawing pass built by updateLines: texture slots, per-tile stroke widths,
 * tiling and offsets.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.apps.gmm.map.internal.vector.gl.TextureSpec;

public final class LineStyle {
    public int offsetX;
    public int offsetY;
    public float scale;
    public float tileSize;
    public final TextureSpec[] textures = new TextureSpec[8];
    public float[] alphas = new float[8];
}
