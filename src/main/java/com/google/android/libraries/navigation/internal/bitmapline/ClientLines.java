/*
 * Gathers line styles into one batch that may hold at most eight distinct filters, turns each
 * style into per-path buffer layers and a bound, and draws the batch either as ordinary stroked
 * lines or as point sprites. addLine records the new filters and hands each new path to the
 * BitmapLineRenderer sink. getBuffers creates the encoder on its first call, and rebuildBuffers,
 * draw and the shader updates all read that encoder, so getBuffers has to run before them. The
 * encoder, the per-path buffer list and the render state object are shared across these calls.
 * updateVertexCount sizes the vertex buffer, and draw then asks the sink to build the render pass.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.x0;
import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.apps.gmm.renderer.a1;
import com.google.android.apps.gmm.renderer.c;
import com.google.android.apps.gmm.renderer.e0;
import com.google.android.apps.gmm.renderer.g2;
import com.google.android.apps.gmm.renderer.o2;
import com.google.android.apps.gmm.renderer.s2;
import com.google.android.apps.gmm.renderer.y1;
import com.google.android.libraries.navigation.internal.adm.bj;
import com.google.android.libraries.navigation.internal.adm.bl;
import com.google.android.libraries.navigation.internal.adm.bn;
import com.google.android.libraries.navigation.internal.adm.cs;
import com.google.android.libraries.navigation.internal.fk.g_2;
import com.google.android.libraries.navigation.internal.stroke.ao;
import com.google.android.libraries.navigation.internal.stroke.ba;
import com.google.android.libraries.navigation.internal.stroke.bb;
import com.google.android.libraries.navigation.internal.stroke.bf;

import java.util.ArrayList;
import java.util.List;

public final class ClientLines {
    /**
     * Distinct filters already accepted into this batch; canAdd keeps the total at eight or fewer.
     */
    private final List<g_2> segments;
    /**
     * One path per successful addLine call, in insertion order; bufferSets and updateBounds index
     * into it by the same position.
     */
    private final List<com.google.android.libraries.navigation.internal.gu.h_2.c> segmentGroups;
    /**
     * Null until getBuffers first runs; a forced getBuffers replaces it with a new instance.
     */
    private com.google.android.libraries.navigation.internal.gr.b encoder;
    /**
     * Per-path arrays of style layers, rebuilt on every getBuffers call and kept parallel to
     * segmentGroups.
     */
    private List<bf[]> bufferSets;
    private final float strokeWidth;
    /**
     * True only for the cap texture key; it picks the sprite-specific style field in
     * usesPointSprites, skips the bound update in getBuffers, and is passed to the filter
     * compatibility check.
     */
    private final boolean pointSprite;
    public final com.google.android.libraries.navigation.internal.he.c renderState;
    public y1 shaderState;
    public ao allocator;
    private final BitmapLineRenderer sink;
    private final x0 origin;
    /**
     * Current bound, reset to the createLimit value and replaced in updateBounds by any per-path
     * candidate that compares below it.
     */
    private c bounds;
    /**
     * Vertex capacity reserved on the buffer in draw, computed by updateVertexCount or, for point
     * sprites, recomputed from path length inside draw.
     */
    private int vertexCount;
    private final int layer;

    ClientLines(ao allocator, BitmapLineRenderer sink, x0 origin, com.google.android.apps.gmm.renderer.d glContext, int textureKey, float strokeWidth, int layer) {
        this(allocator, sink, origin, textureKey, strokeWidth, layer, new com.google.android.libraries.navigation.internal.he.c(glContext, createLimit(layer)));
    }

    private ClientLines(ao allocator, BitmapLineRenderer sink, x0 origin, int textureKey, float strokeWidth, int layer, com.google.android.libraries.navigation.internal.he.c clientLineEntity) {
        this.segments = new ArrayList<>();
        this.segmentGroups = new ArrayList<>();
        this.bufferSets = new ArrayList<>();
        this.vertexCount = 0;
        this.allocator = allocator;
        this.sink = sink;
        this.origin = origin;
        this.shaderState = null;
        // Point-sprite mode is fixed when the batch is built and never changes afterwards.
        this.pointSprite = textureKey == LineTextureType.TEXTURE_KEY_CAP;
        this.strokeWidth = strokeWidth;
        this.layer = layer;
        this.bounds = clientLineEntity.i();
        this.renderState = clientLineEntity;
        clientLineEntity.b(false);
        // Debug label, for example ClientLines-3 for layer 3; the StringBuilder capacity is only
        // an initial size.
        this.renderState.m = new StringBuilder(23).append("ClientLines-").append(layer).toString();
        com.google.android.apps.gmm.renderer.h_2 renderState = this.renderState;
        renderState.o = 519;
        renderState.a(1, 771);
        this.renderState.b(1.0f);
    }

    /**
     * Starting bound whose first three parts are the largest int value, passed as long, and whose
     * last part is the given value; both callers pass the layer.
     */
    private static c createLimit(int intMax) {
        return new c(2147483647L, 2147483647L, 2147483647L, intMax);
    }

    /**
     * An empty list always fits. Otherwise the new filters must fit in the slots left under the
     * cap of eight, and the first new filter must pass a() against the first filter already held.
     * Example: with 6 filters held, 3 new ones exceed the 2 free slots, so the result is false.
     */
    private final boolean canAdd(List<g_2> filters) {
        if (filters.isEmpty()) {
            return true;
        }
        int remainingSlots = 8 - this.segments.size();
        if (filters.size() > remainingSlots) {
            return false;
        }
        // Compatibility is checked only against the first held filter, and only when the batch
        // already holds one.
        return filters.isEmpty() || this.segments.isEmpty() || this.segments.get(0).a(filters.get(0), this.pointSprite);
    }

    /**
     * Resolves each path's style into one or more layers from the allocator. It writes the
     * encoder's value and the layer into the slots of the path's segments, then stores the arrays,
     * in path order, as bufferSets.
     */
    private final void rebuildBuffers() {
        com.google.android.libraries.navigation.internal.zt.ak.a(this.encoder);
        com.google.android.libraries.navigation.internal.zv.dx buffersBuilder = new com.google.android.libraries.navigation.internal.zv.dx<>();
        for (com.google.android.libraries.navigation.internal.gu.h_2.c path : this.segmentGroups) {
            bf[] styles;
            bn style = path.a;
            // With no explicit style indices, one layer is chosen in this order: the extension's
            // index if the extension is present, then field m if flag bit 0x200 is set, then field
            // l. That layer fills slot 0 of the first segment.
            if (style.e.size() == 0) {
                com.google.android.libraries.navigation.internal.aeq.at.h_2 parity = com.google.android.libraries.navigation.internal.aeq.at.a(bl.e);
                style.a(parity);
                bf styleLayer;
                if (style.z.a(parity.d)) {
                    com.google.android.libraries.navigation.internal.aeq.at.h_2 valueExtension = com.google.android.libraries.navigation.internal.aeq.at.a(bl.e);
                    style.a(valueExtension);
                    Object value = style.z.b(valueExtension.d);
                    int index = ((bj) (value == null ? valueExtension.b : valueExtension.a(value))).b;
                    styleLayer = this.allocator.b(index);
                } else if ((style.a & 0x200) != 0) {
                    styleLayer = this.allocator.a_(style.m);
                } else {
                    styleLayer = this.allocator.a(style.l);
                }
                styles = new bf[]{styleLayer};
                com.google.android.libraries.navigation.internal.gu.h_2.b segment = path.b_4.get(0);
                segment.f[0] = this.encoder.a(styleLayer);
                segment.g[0] = styleLayer;
            } else {
                int size = style.e.size();
                styles = new bf[size];
                int segmentIndex = 0;
                int styleIndex = 0;
                // Indices are spread across segments in order, and each segment takes as many as
                // its f array holds before the next one starts. Example: three indices over
                // segments whose f length is 2 fill slots 0 and 1 of segment 0, then slot 0 of
                // segment 1.
                for (int i = 0; i < size; i++) {
                    bf styleLayer = this.allocator.a((int)style.e.b(i));
                    styles[i] = styleLayer;
                    com.google.android.libraries.navigation.internal.gu.h_2.b segment = path.b_4.get(segmentIndex);
                    segment.f[styleIndex] = this.encoder.a(styleLayer);
                    segment.g[styleIndex] = styleLayer;
                    styleIndex++;
                    if (styleIndex == segment.f.length) {
                        segmentIndex++;
                        styleIndex = 0;
                    }
                }
            }
            // One array is added per path, so bufferSets ends up with the same length and order as
            // segmentGroups.
            buffersBuilder.b(styles);
        }
        this.bufferSets = (com.google.android.libraries.navigation.internal.zv.dy)buffersBuilder.a();
    }

    /**
     * On success it records the unseen filters, creates a path for the style anchored at origin,
     * and registers that path with the sink. When the filters do not fit, it returns false and
     * changes nothing.
     */
    public final boolean addLine(bn style, List<g_2> filters) {
        List<g_2> newFilters = this.missingFilters(filters);
        if (!this.canAdd(newFilters)) {
            return false;
        }
        this.segments.addAll(newFilters);
        com.google.android.libraries.navigation.internal.gu.h_2.c path = new com.google.android.libraries.navigation.internal.gu.h_2.c(style, this.origin);
        this.segmentGroups.add(path);
        this.sink.addPath(path);
        return true;
    }

    /**
     * Returns the filters not yet held. A filter repeated inside the argument is kept each time,
     * so one filter listed twice takes two slots.
     */
    private final List<g_2> missingFilters(List<g_2> filters) {
        List<g_2> missing = new ArrayList<>();
        for (g_2 filter : filters) {
            if (!this.segments.contains(filter)) {
                missing.add(filter);
            }
        }
        return missing;
    }

    /**
     * Builds the stroke_dash texture layer from the encoder's bytes for the given key;
     * roadShaderState passes the segment index as that key.
     */
    private static o2 dashStyle(com.google.android.libraries.navigation.internal.gr.b encoder, int textureKey) {
        o2 renderLayer = new o2("stroke_dash", null, e0.a.b, e0.c.c);
        byte[] data = encoder.a(textureKey);
        renderLayer.b(new a1(data, 1, 64, 32, true));
        return renderLayer;
    }

    /**
     * Hands the sink's current render input to the render state, then adds up, over every segment
     * of every path, the maximum vertex count GeometryUtil reports. Each line's point count is the
     * larger of the b and c arrays halved, one point per pair of values. Example: b with 10 values
     * and c with 6 values give 5 points.
     */
    public final void updateVertexCount() {
        this.renderState.a(this.sink.getRenderInput());
        this.vertexCount = 0;
        for (com.google.android.libraries.navigation.internal.gu.h_2.c path : this.segmentGroups) {
            for (com.google.android.libraries.navigation.internal.gu.h_2.b segment : path.b_4) {
                int max = Math.max(segment.b.length / 2, segment.c.length / 2);
                this.vertexCount += GeometryUtil.getMaxGeneratedVerticesForLine(max, path.e, segment.a.length);
            }
        }
    }

    /**
     * Returns false until an encoder exists with at least one style. After that it tests the first
     * style's G field when pointSprite is set, or its F field otherwise, against the point-sprite
     * stroke rendering flag.
     */
    public final boolean usesPointSprites() {
        if (this.encoder == null || this.encoder.c.isEmpty()) {
            return false;
        }
        ba style = this.encoder.c.get(0).c();
        return com.google.android.libraries.navigation.internal.fu.ak.e(this.pointSprite ? style.G : style.F, cs.STROKE_RENDERING_WITH_POINT_SPRITES.b);
    }

    /**
     * Sizes a point-sprite line from the summed length of all paths; draw passes the scale factor
     * and the sprite offset plus half width as the size.
     */
    private final int maxVertices(float widthScale, float size) {
        float totalLength = 0.0f;
        for (com.google.android.libraries.navigation.internal.gu.h_2.c path : this.segmentGroups) {
            totalLength += path.a();
        }
        return GeometryUtil.getMaxGeneratedVerticesForPointSpriteLine(totalLength, widthScale, size);
    }

    /**
     * Recreates the encoder when forced or when none exists, then always rebuilds the buffers. The
     * bound is recomputed only for non-sprite batches, so a sprite batch keeps its earlier bound.
     */
    public final List<bf[]> getBuffers(boolean force, com.google.android.apps.gmm.map.internal.vector.gl.d glState, int segment) {
        if (force || this.encoder == null) {
            this.rebuildStyle(glState, segment);
        }
        com.google.android.libraries.navigation.internal.zt.ak.a(this.encoder);
        this.rebuildBuffers();
        if (!this.pointSprite) {
            this.updateBounds(this.bufferSets);
        }
        return this.bufferSets;
    }

    /**
     * Uses plainBuffer for ordinary lines and shaderBuffer for point sprites. It resets the chosen
     * buffer, sets its x scale, reserves vertexCount vertices, and hands the pass built by the
     * sink to the render state.
     */
    public final void draw(GeometryUtil geometry, com.google.android.apps.gmm.map.internal.vector.gl.i_2 plainBuffer, com.google.android.apps.gmm.map.internal.vector.gl.i_2 shaderBuffer, float scaleFactor, int segmentIndex) {
        com.google.android.libraries.navigation.internal.zt.ak.a(this.encoder);
        boolean isPointSprite = this.usesPointSprites();
        float murX = 0.0f;
        float spriteHalfWidth = 0.0f;
        float spriteSize = 0.0f;
        com.google.android.apps.gmm.map.internal.vector.gl.i_2 buffer = plainBuffer;
        if (isPointSprite) {
            // Only stroke 0 of the segment style supplies the sprite offset, half width and size.
            ba symbolStyle = getSegmentStyle(this.encoder, segmentIndex);
            bb stroke = this.encoder.a(symbolStyle, 0);
            murX = stroke.c_3;
            spriteHalfWidth = stroke.k;
            spriteSize = stroke.l;
            // For sprites this overrides the value from updateVertexCount, so that earlier count
            // does not apply here.
            this.vertexCount = this.maxVertices(scaleFactor, murX + spriteHalfWidth);
            buffer = shaderBuffer;
        }
        buffer.v();
        float bufferWidth = this.sink.getWidth();
        // Scales into the short range: a width of 1024 gives 32767/1024, about 32.0, and a zero
        // width falls back to 32767 so nothing is divided by zero.
        if (bufferWidth != 0.0f) {
            buffer.x = (float)Short.MAX_VALUE / bufferWidth;
        } else {
            buffer.x = Short.MAX_VALUE;
        }
        buffer.g(this.vertexCount);
        // The sprite parameters go in as one-element arrays and stay 0 for plain lines.
        s2 pass = this.sink.createBitmapLine(this.segmentGroups, isPointSprite, new float[]{murX}, new float[]{spriteHalfWidth}, new float[]{spriteSize}, scaleFactor, geometry, this.encoder, buffer);
        this.renderState.a(pass);
    }

    /**
     * Resets the bound to the layer limit. For each path it builds a candidate from its first
     * buffer layer's D value and the style's n and o, and keeps the candidate whenever it compares
     * below the current bound. The result goes to the render state. bufferSets must hold one entry
     * per path, which rebuildBuffers provides.
     */
    private final void updateBounds(List<bf[]> bufferSets) {
        this.bounds = createLimit(this.layer);
        for (int i = 0; i < this.segmentGroups.size(); ++i) {
            com.google.android.libraries.navigation.internal.gu.h_2.c path = this.segmentGroups.get(i);
            bf buffer = bufferSets.get(i)[0];
            c other = new c(buffer.c().D, path.a.n, path.a.o, this.layer);
            if (other.a(this.bounds) < 0) this.bounds = other;
        }
        this.renderState.a(this.bounds);
    }

    /**
     * Discards any earlier encoder state by creating a fresh encoder from the stroke width,
     * segment index and sprite flag, and points the render state at the given GPU context.
     */
    private final void rebuildStyle(com.google.android.apps.gmm.map.internal.vector.gl.d gpuContext, int segmentIndex) {
        this.encoder = new com.google.android.libraries.navigation.internal.gr.b(this.strokeWidth, segmentIndex, this.pointSprite);
        this.renderState.a = gpuContext;
    }

    /**
     * Without an encoder it only opens and closes its trace section and returns. Otherwise it
     * stores the index on the encoder and installs the sprite or road shader state, chosen by
     * usesPointSprites. Each return path closes the trace section it opened.
     */
    public final void updateShaderState(int segmentIndex, com.google.android.apps.gmm.map.internal.vector.gl.d gpuContext) {
        com.google.android.libraries.navigation.internal.on.c.a("updateShaderState");
        if (this.encoder == null) {
            com.google.android.libraries.navigation.internal.on.c.b("updateShaderState");
            return;
        }
        this.encoder.d = segmentIndex;
        y1 shader = this.usesPointSprites() ?
                this.updatePointSpriteShaderState(this.encoder, gpuContext, segmentIndex) :
                this.roadShaderState(this.encoder, segmentIndex);
        this.shaderState = shader;
        this.renderState.a(shader);
        com.google.android.libraries.navigation.internal.on.c.b("updateShaderState");
    }

    /**
     * Both callers reach this only after usesPointSprites has confirmed that the encoder's style
     * list is non-empty.
     */
    private static ba getSegmentStyle(com.google.android.libraries.navigation.internal.gr.b encoder, int segmentIndex) {
        return encoder.c.get(0).a((float)segmentIndex);
    }

    /**
     * Loads the encoder styles and index into the render state, binds the color layer under key 4
     * and the dash layer under key 5, and returns a shader state built for the index.
     */
    private final y1 roadShaderState(com.google.android.libraries.navigation.internal.gr.b encoder, int segmentIndex) {
        com.google.android.libraries.navigation.internal.on.c.a("updateRoadStrokeShaderState");
        this.renderState.a(encoder.c, this.pointSprite);
        this.renderState.a((float)segmentIndex);
        this.renderState.a(4, colorStyle(encoder));
        this.renderState.a(5, dashStyle(encoder, segmentIndex));
        com.google.android.libraries.navigation.internal.on.c.b("updateRoadStrokeShaderState");
        return new com.google.android.libraries.navigation.internal.gr.e_2((float)segmentIndex, this.renderState);
    }

    private final y1 updatePointSpriteShaderState(com.google.android.libraries.navigation.internal.gr.b encoder, com.google.android.apps.gmm.map.internal.vector.gl.d gpuContext, int segmentIndex) {
        com.google.android.libraries.navigation.internal.on.c.a("updatePointSpriteShaderState");
        com.google.android.libraries.navigation.internal.gr.j_2 pointRenderer = new com.google.android.libraries.navigation.internal.gr.j_2();
        // The flag is set whenever origin is not of type q.
        pointRenderer.a = !(this.origin instanceof com.google.android.apps.gmm.map.api.model.q);
        ba segmentStyle = getSegmentStyle(encoder, segmentIndex);
        int segmentCount = encoder.a(segmentStyle);
        // A style with no strokes, or a context lookup that returns null, binds nothing under key
        // 3 and leaves any earlier binding in place.
        if (segmentCount > 0) {
            bb stroke = encoder.a(segmentStyle, 0);
            g2 spriteData = gpuContext.a(stroke.h);
            if (spriteData != null) {
                this.renderState.a(3, spriteData);
            }
        }
        this.renderState.a(encoder.c, this.pointSprite);
        this.renderState.a((float)segmentIndex);
        com.google.android.libraries.navigation.internal.on.c.b("updatePointSpriteShaderState");
        return pointRenderer;
    }

    /**
     * Builds the stroke_color texture layer from the encoder's color bytes, using the class
     * constant b.a as one of its dimensions.
     */
    private static o2 colorStyle(com.google.android.libraries.navigation.internal.gr.b encoder) {
        o2 renderLayer = new o2("stroke_color", null, e0.a.b, e0.c.a);
        byte[] colorData = encoder.a();
        renderLayer.b(new a1(colorData, 4, com.google.android.libraries.navigation.internal.gr.b.a, 64, false));
        return renderLayer;
    }
}
