package com.google.android.apps.gmm.renderer;

import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Collects screen-space label quads into one shared vertex array and groups consecutive quads that
 * share an atlas and a source into draw calls, kept per layer type. A run starts with setViewport,
 * adds quads through the draw and prepareBatch methods, and ends with draw.
 */
public class LabelRenderer {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/apps/gmm/renderer/cb");
    private static final int layerTypeCount = LayerType.values().length;
    private final GlContext gl;
    private final ProgramBinding binding;
    private final RenderContext renderContext;
    private int viewportWidth;
    private int viewportHeight;
    /**
     * The current capacity of the label buffer, in vertices. The buffer is grown on demand.
     */
    private int labelCapacity = 4096;
    /**
     * Vertex data uploaded to gfx: 5 floats per vertex [x, y, z, u, v], 4 vertices per label.
     */
    private float[] vertexData = new float[5 * this.labelCapacity];
    private AtlasNode vertexBuffer;
    /**
     * Both buffers start invalid. draw creates them on first use, and again after ensureCapacity
     * discards them.
     */
    private AtlasNode indexBuffer = vertexBuffer = AtlasNode.INVALID;
    /**
     * Bookkeeping state for the current run of batched labels: float offsets into the vertex data of the end of the
     * last flushed batch and of the next write.
     */
    private int flushedIndex = 0;
    /**
     * Both offsets stay multiples of 20, the floats of one quad, and flushedIndex never passes
     * writeIndex. This keeps the divisions in flushBatch exact.
     */
    private int writeIndex = 0;
    /**
     * One renderer slot per LayerType, indexed by the source's layer type index.
     */
    private final ProgramRenderer[] programRenderers = new ProgramRenderer[layerTypeCount];
    /**
     * setViewport returns DrawCall objects here, and flushBatch reuses them so each batch avoids a
     * new allocation.
     */
    private ArrayDeque<DrawCall> batchPool = new ArrayDeque<DrawCall>();
    /**
     * The atlas and source of the quads written since flushedIndex. Plain labels use a null atlas.
     */
    private TextureAtlas currentAtlas = null;
    private RenderSource currentSource = null;

    public LabelRenderer(RenderContext renderContext, GlContext gl) {
        this.renderContext = renderContext;
        this.gl = gl;
        this.binding = new ProgramBinding();
        // The attribute locations are looked up once, here. draw passes them to every layer's
        // renderer.
        this.binding.bindProgram(gl);
    }

    /**
     * Adds a box centered on the passed point to the label buffer, with an empty uv region.
     */
    private final void addBox(float x, float y, float w, float h, float z) {
        addRect(x, y, w, h, 0, 0, 0, 0, z);
    }

    /**
     * Adds the specified quad to the label buffer, with an empty uv region.
     */
    private final void addTexturedBox(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float z) {
        appendQuad(x0, y0, x1, y1, x2, y2, x3, y3, 0, 0, 0, 0, z);
    }

    /**
     * Adds a quad to the label buffer, specifying the uv coordinates. Quads lying entirely outside the viewport are
     * skipped.
     */
    private final void appendQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uvW, float uvH, float z) {
        // A quad is culled only when all four corners lie past the same viewport edge, so one that
        // straddles an edge or a corner is kept. Before setViewport both limits are 0.
        if (x0 < 0 && x1 < 0 && x2 < 0 && x3 < 0) {
            return;
        }
        if (y0 < 0 && y1 < 0 && y2 < 0 && y3 < 0) {
            return;
        }
        if (x0 > this.viewportWidth && x1 > this.viewportWidth && x2 > this.viewportWidth && x3 > this.viewportWidth) {
            return;
        }
        if (y0 > this.viewportHeight && y1 > this.viewportHeight && y2 > this.viewportHeight && y3 > this.viewportHeight) {
            return;
        }
        // This writes 20 floats with no bounds check, so prepareBatch's ensureCapacity must have
        // left room. Corner uvs go (u, v+uvH), (u, v), (u+uvW, v), (u+uvW, v+uvH).
        float[] v2 = ak.a(this.vertexData);
        int iIndex = this.writeIndex;
        this.writeIndex = iIndex + 1;
        v2[iIndex] = x0;
        int iIndex2 = this.writeIndex;
        this.writeIndex = iIndex2 + 1;
        v2[iIndex2] = y0;
        int iIndex3 = this.writeIndex;
        this.writeIndex = iIndex3 + 1;
        v2[iIndex3] = z;
        int iIndex4 = this.writeIndex;
        this.writeIndex = iIndex4 + 1;
        v2[iIndex4] = u;
        int iIndex5 = this.writeIndex;
        this.writeIndex = iIndex5 + 1;
        v2[iIndex5] = v + uvH;
        int iIndex6 = this.writeIndex;
        this.writeIndex = iIndex6 + 1;
        v2[iIndex6] = x1;
        int iIndex7 = this.writeIndex;
        this.writeIndex = iIndex7 + 1;
        v2[iIndex7] = y1;
        int iIndex8 = this.writeIndex;
        this.writeIndex = iIndex8 + 1;
        v2[iIndex8] = z;
        int iIndex9 = this.writeIndex;
        this.writeIndex = iIndex9 + 1;
        v2[iIndex9] = u;
        int iIndex10 = this.writeIndex;
        this.writeIndex = iIndex10 + 1;
        v2[iIndex10] = v;
        int iIndex11 = this.writeIndex;
        this.writeIndex = iIndex11 + 1;
        v2[iIndex11] = x2;
        int iIndex12 = this.writeIndex;
        this.writeIndex = iIndex12 + 1;
        v2[iIndex12] = y2;
        int iIndex13 = this.writeIndex;
        this.writeIndex = iIndex13 + 1;
        v2[iIndex13] = z;
        int iIndex14 = this.writeIndex;
        this.writeIndex = iIndex14 + 1;
        v2[iIndex14] = u + uvW;
        int iIndex15 = this.writeIndex;
        this.writeIndex = iIndex15 + 1;
        v2[iIndex15] = v;
        int iIndex16 = this.writeIndex;
        this.writeIndex = iIndex16 + 1;
        v2[iIndex16] = x3;
        int iIndex17 = this.writeIndex;
        this.writeIndex = iIndex17 + 1;
        v2[iIndex17] = y3;
        int iIndex18 = this.writeIndex;
        this.writeIndex = iIndex18 + 1;
        v2[iIndex18] = z;
        int iIndex19 = this.writeIndex;
        this.writeIndex = iIndex19 + 1;
        v2[iIndex19] = u + uvW;
        int iIndex20 = this.writeIndex;
        this.writeIndex = iIndex20 + 1;
        v2[iIndex20] = v + uvH;
    }

    /**
     * Adds an axis-aligned quad to the label buffer, specifying the world coordinates and a rectangular uv region of
     * interest.
     */
    private final void addRect(float x, float y, float w, float h, float u, float v, float uvW, float uvH, float z) {
        // Corners go top-left, bottom-left, bottom-right, top-right, taking top as y + h/2.
        // Example: x=10 and w=4 give left 8 and right 12.
        float fHalfW = w * 0.5f;
        float fHalfH = 0.5f * h;
        float left = x - fHalfW;
        float top = y + fHalfH;
        float bottom = y - fHalfH;
        float right = x + fHalfW;
        appendQuad(left, top, left, bottom, right, bottom, right, top, u, v, uvW, uvH, z);
    }

    /**
     * Makes sure there's enough space left in the vertex buffer. If not, doubles its capacity, up to a hard-coded
     * limit of 65536 vertices. Returns true if there's enough capacity, false otherwise (when the limit is reached).
     */
    private final boolean ensureCapacity() {
        // Capacity counts vertices while writeIndex counts floats, five per vertex.
        int capacity = this.labelCapacity;
        // Example: capacity 4096 holds 20480 floats, so the array grows once writeIndex reaches
        // 18480. The 2000-float margin is 100 quads.
        int remaining = (capacity * 5) - this.writeIndex;
        // If there's remaining space in the vertex buffer, return true and spare us the array allocation.
        if (remaining > 2000) {
            return true;
        }
        // Capacity hits exactly 65536 only because it starts at 4096 and doubles. At 65536
        // vertices the largest index, 65535, still fits in 16 bits.
        if (capacity == 65536) {
            Logs.log(logger, "Too many labels, can't make label buffer any larger!");
            return false;
        }
        int newCapacity = capacity * 2;
        // copyOf keeps the floats already written, so offsets recorded in pending batches stay
        // valid.
        this.vertexData = Arrays.copyOf(this.vertexData, newCapacity * 5);
        this.labelCapacity = newCapacity;
        // Destroy the buffers to force re-creation under the new capacity.
        if (this.vertexBuffer.isValid()) {
            this.gl.deleteBuffer(this.vertexBuffer);
            this.vertexBuffer = AtlasNode.INVALID;
        }
        if (this.indexBuffer.isValid()) {
            this.gl.deleteBuffer(this.indexBuffer);
            this.indexBuffer = AtlasNode.INVALID;
        }
        return true;
    }

    /**
     * Creates the index and vertex buffers for the current capacity. The index buffer holds two triangles per quad.
     */
    private final void createBuffers() {
        // Both buffers must already be deleted or never created.
        ak.b(!this.vertexBuffer.isValid());
        ak.b(!this.indexBuffer.isValid());
        // Each quad takes six indices, forming triangles (0,3,1) and (1,3,2) that share the 1-3
        // diagonal. Example: quad 2 gives 8, 11, 9, 9, 11, 10.
        int quadCount = this.labelCapacity / 4;
        short[] indices = new short[quadCount * 6];
        for (int i = 0; i < quadCount; i++) {
            indices[(i * 6) + 0] = (short) ((i * 4) + 0);
            indices[(i * 6) + 1] = (short) ((i * 4) + 3);
            indices[(i * 6) + 2] = (short) ((i * 4) + 1);
            indices[(i * 6) + 3] = (short) ((i * 4) + 1);
            indices[(i * 6) + 4] = (short) ((i * 4) + 3);
            indices[(i * 6) + 5] = (short) ((i * 4) + 2);
        }
        AtlasNode indexBufferId = this.gl.createIndexBuffer("label");
        this.indexBuffer = indexBufferId;
        this.gl.bindIndexBuffer(indexBufferId);
        // Index data is written once per capacity. Only vertex data changes between draws.
        this.gl.bufferShortData(34963, indices, 0, indices.length, 35048);
        // Size in bytes: 5 floats of 4 bytes per vertex.
        int size = this.labelCapacity * 5 * 4;
        AtlasNode vertexBufferId = this.gl.createVertexBuffer("label");
        this.vertexBuffer = vertexBufferId;
        this.gl.bindVertexBuffer(vertexBufferId);
        // Allocated without data. draw fills it through bufferSubData.
        this.gl.bufferData(34962, size, null, 35048);
    }

    /**
     * Adds the batch state to the current program pass buffers. We batch label rendering so that labels that use a
     * common texture atlas are gathered into a single draw call. We defer issuing draw calls until we have drained all
     * the pending labels, because we can't change the vertex buffer while we're accumulating newly-cooked labels.
     */
    private final void flushBatch() {
        // Nothing was written since the last flush, so no empty draw call is recorded.
        if (this.flushedIndex == this.writeIndex) {
            return;
        }
        // Any pending geometry was written after prepareBatch set currentSource.
        RenderSource source = ak.a(this.currentSource);
        int layerType = source.getLayerTypeIndex();
        ProgramRenderer r = this.programRenderers[layerType];
        // Each layer type gets one renderer, created and registered with the render context on
        // first use. Later batches of that layer join it.
        if (r == null) {
            r = new ProgramRenderer(source);
            r.setEnabled(true);
            this.renderContext.addRenderer(r, null);
            this.programRenderers[layerType] = r;
        }
        // Encode the program batch state into our accumulation buffer.
        int start = this.flushedIndex;
        // Example: flushedIndex 40 and writeIndex 140 give start vertex 8, 20 vertices, index
        // offset 12, index count 30 and byte offset 24.
        int start_ = start / 5;
        int count = (this.writeIndex - start) / 5;
        int indexOffset = (start_ / 4) * 6;
        int indexCount = (count / 4) * 6;
        int vertexByteOffset = indexOffset * 2; // sizeof(ushort) == 2
        DrawCall batch;
        // A DrawCall returned by setViewport is reused before a new one is allocated.
        if (this.batchPool.isEmpty()) {
            batch = new DrawCall();
        } else {
            batch = this.batchPool.pop();
        }
        batch.set(this.currentAtlas, indexCount, vertexByteOffset);
        r.batches.add(batch);
        this.flushedIndex = this.writeIndex;
    }

    /**
     * Uploads the vertex data and draws the batches of all label layers.
     */
    public final void draw() {
        // Closes the last open batch so that its quads are drawn too.
        if (this.flushedIndex != this.writeIndex) {
            flushBatch();
        }
        // The buffers are missing on the first draw and after ensureCapacity has grown the array.
        if (!this.vertexBuffer.isValid()) {
            createBuffers();
        }
        this.gl.bindVertexBuffer(this.vertexBuffer);
        // Only the floats written in this run are uploaded. The batches of every layer index into
        // this one buffer.
        this.gl.bufferSubData(34962, 0, this.vertexData, 0, this.writeIndex);
        // Layers draw in LayerType ordinal order.
        for (int layerOrdinal = 0; layerOrdinal < this.programRenderers.length; layerOrdinal++) {
            if (this.programRenderers[layerOrdinal] != null) {
                ProgramRenderer renderer = this.programRenderers[layerOrdinal];
                AtlasNode vertices = this.vertexBuffer;
                AtlasNode indices = this.indexBuffer;
                int program = this.binding.program;
                int position = this.binding.positionAttribute;
                int texCoord = this.binding.texCoordAttribute;
                int color = this.binding.colorAttribute;
                renderer.draw(vertices, indices, program, position, texCoord, color);
            }
        }
    }

    /**
     * Adds a rotated bounding box to the label buffer, specifying the world coordinates and a rectangular uv region of
     * interest.
     */
    public final void addRotatedRect(float x, float y, float dx, float dy, float w, float h, float u, float v, float uvW, float uvH, float z) {
        float fHalfW = w * 0.5f;
        float fHalfH = 0.5f * h;
        // (dx, dy) is the width direction and (-dy, dx) its perpendicular for the height. The quad
        // is w by h only for a unit direction. Example: (1, 0) gives the same corners as addRect.
        float tdx = fHalfW * dx;
        float tdy = fHalfW * dy;
        float ndx = (-dy) * fHalfH;
        float ndy = fHalfH * dx;
        float bx = x - tdx;
        float by = y - tdy;
        float tx = x + tdx;
        float ty = y + tdy;
        appendQuad(bx + ndx, by + ndy, bx - ndx, by - ndy, tx - ndx, ty - ndy, tx + ndx, ty + ndy, u, v, uvW, uvH, z);
    }

    /**
     * Sets the viewport's dimensions, used to cull quads outside it, and clears all pending batches.
     */
    public final void setViewport(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        // Starts a new run. Batches go back to the pool and writing restarts at 0, so quads added
        // before this call are dropped. The array keeps its grown capacity.
        for (int i = 0; i < this.programRenderers.length; i++) {
            if (this.programRenderers[i] != null) {
                this.batchPool.addAll(this.programRenderers[i].batches);
                this.programRenderers[i].batches.clear();
            }
        }
        this.currentAtlas = null;
        this.currentSource = null;
        this.flushedIndex = 0;
        this.writeIndex = 0;
    }

    /**
     * Adds the label to the label buffer.
     */
    public final void drawLabel(RenderSource renderSource, float x, float y, float w, float h) {
        // A null atlas marks plain labels. The quad is skipped when prepareBatch refuses it.
        if (prepareBatch(null, renderSource)) {
            addBox(x, y, w, h, 1.0f);
        }
    }

    /**
     * Adds an arbitrarily-oriented quad.
     */
    public final void drawLabelQuad(RenderSource renderSource, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        if (prepareBatch(null, renderSource)) {
            addTexturedBox(x0, y0, x1, y1, x2, y2, x3, y3, 1.0f);
        }
    }

    /**
     * Adds the sprite to the label buffer.
     */
    public final void drawSprite(AtlasBlock block, RenderSource renderSource, float x, float y, float width, float height, float u, float v, float uvW, float uvH, float z) {
        // Consecutive sprites from the same atlas and source share one draw call.
        if (prepareBatch(block.atlas, renderSource)) {
            addRect(x, y, width, height, u, v, uvW, uvH, z);
        }
    }

    /**
     * Adds the sprite in an arbitrary orientation to the label buffer.
     */
    public final void drawRotatedSprite(AtlasBlock block, RenderSource renderSource, float x, float y, float dx, float dy, float w, float h, float u, float v, float uvW, float uvH, float z) {
        if (prepareBatch(block.atlas, renderSource)) {
            addRotatedRect(x, y, dx, dy, w, h, u, v, uvW, uvH, z);
        }
    }

    /**
     * Adds an arbitrarily oriented quadrilateral sprite. The quad is split along the diagonal from (x1,y1) to
     * (x3,y3).
     */
    public final void drawQuadSprite(AtlasBlock block, RenderSource renderSource, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uvW, float uvH, float z) {
        if (prepareBatch(block.atlas, renderSource)) {
            appendQuad(x0, y0, x1, y1, x2, y2, x3, y3, u, v, uvW, uvH, z);
        }
    }

    /**
     * Before beginning accumulating geometry for the supplied texture and source, verifies there are enough vertices
     * available to proceed. Returns true if the batch can proceed, false if this geometry should be skipped.
     */
    public final boolean prepareBatch(TextureAtlas texture, RenderSource renderSource) {
        // Capacity is checked first, so a refused quad leaves the batch state untouched.
        if (!ensureCapacity()) {
            return false;
        }
        // Flush any pending geometry up to this point, if the render state has changed.
        if (!(this.currentAtlas == texture && this.currentSource == renderSource)) {
            flushBatch();
        }
        this.currentAtlas = texture;
        this.currentSource = renderSource;
        return true;
    }

    public final void release() {
        // Unregisters the per-layer renderers from the render context.
        for (ProgramRenderer r : this.programRenderers) {
            if (r != null) {
                this.renderContext.removeRenderer(r);
            }
        }
    }

    // The label shader program and the locations looked up in it.
    private static final class ProgramBinding extends ShaderAttribute {
        private final AttributeLocations locations = new AttributeLocations();
        private final String[] attributeNames;
        public int positionAttribute;
        public int texCoordAttribute;
        public int colorAttribute;

        ProgramBinding() {
            AttributeNames attrName = locations.attributes;
            String[] names = new String[2];
            names[0] = attrName.vertexAttributeName;
            names[1] = attrName.fragmentAttributeName;
            this.attributeNames = names;
        }

        @Override // com.google.android.apps.gmm.renderer.ShaderAttribute
        public final String[] getAttributeNames() {
            return this.attributeNames;
        }

        @Override // com.google.android.apps.gmm.renderer.ShaderAttribute
        public final String getVertexShader() {
            return this.locations.vertexShader;
        }

        @Override // com.google.android.apps.gmm.renderer.ShaderAttribute
        public final String getFragmentShader() {
            return this.locations.fragmentShader;
        }

        final void bindProgram(GlContext gl) {
            // Attribute locations are looked up right after the program is created.
            int sProgram = gl.createProgram(getVertexShader(), getFragmentShader(), getAttributeNames());
            this.program = sProgram;
            onProgramCreated(gl, sProgram);
        }

        @Override // com.google.android.apps.gmm.renderer.ShaderAttribute
        protected final void onProgramCreated(GlContext gl, int sProgram) {
            this.positionAttribute = gl.getLocation(sProgram, this.locations.locationNames.position);
            this.texCoordAttribute = gl.getLocation(sProgram, this.locations.locationNames.texCoord);
            this.colorAttribute = gl.getLocation(sProgram, this.locations.locationNames.color);
        }
    }
}
