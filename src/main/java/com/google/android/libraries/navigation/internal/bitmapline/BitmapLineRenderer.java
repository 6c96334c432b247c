/*
 * Declares a renderer for bitmap-textured lines that reports an anchor point and a width, applies
 * styling to each road path, and builds a render pass from road paths and vertex data.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.apps.gmm.map.internal.vector.gl.RenderContext;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.libraries.navigation.internal.rendering.ViewProjection;
import com.google.android.libraries.navigation.internal.area.RoadRenderer;

import java.util.List;

public interface BitmapLineRenderer {

    IntPoint getAnchor();

    /**
     * Takes the paths together with parallel position, texture-coordinate and color arrays, a
     * scale, and the geometry, projection and render-context objects needed to build the pass.
     */
    RenderPass createBitmapLine(
            List<RoadRenderer.RoadPath> roadPaths,
            boolean isMultiColored,
            float[] positions,
            float[] texCoords,
            float[] colors,
            float scale,
            GeometryUtil geometryUtil,
            ViewProjection projection,
            RenderContext renderContext
    );

    void applyStyle(RoadRenderer.RoadPath roadPath);

    float getWidth();
}
