/*
 * Shared zoom state for line shaders. It holds the line entity, a scale derived from zoom in
 * quarter steps, and the zoom values and snap flag that subclasses upload.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.libraries.navigation.internal.rendering2.ClientLineEntity;

public class ZoomState extends Property {
    private final float maxScale;
    public final ClientLineEntity coordinates;
    public boolean scaleOverridden = false;
    public float scale = 1.0f;
    public float baseScale = 1.0f;
    public float zoom = 0.0f;
    public float scaleFactor = 1.0f;
    public boolean zoomSnapped = false;

    /**
     * Pins scale. Later updateZoom calls leave it alone until scaleOverridden is cleared.
     */
    public final void setScaleOverride(float value) {
        this.scaleOverridden = true;
        this.scale = value;
    }

    public final void updateZoom(float zoom, float tiling, boolean snapped) {
        // Quarter-step snap; for example, maxScale 4, zoom 15.6 and tiling 15 give relative 0.5
        // and a scale of ≈ 2.83 with baseScale 1.
        double factor = Math.floor(zoom / 0.25) * 0.25;
        double relative = factor - tiling;
        if (!this.scaleOverridden) {
            this.scale = this.baseScale * this.maxScale * ((float) Math.pow(2.0d, -relative));
        }
        this.zoom = zoom;
        this.zoomSnapped = snapped;
    }

    protected ZoomState(Class<? extends ShaderAttribute> uniforms, float tiles, ClientLineEntity line) {
        super(uniforms);
        // 2^(22 - tiles); for example, tiles 20 gives 4.
        this.maxScale = (float) Math.pow(2.0d, 22.0f - tiles);
        this.coordinates = line;
    }
}
