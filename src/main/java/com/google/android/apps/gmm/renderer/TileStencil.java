/*
 * Draws one tile's stencil through the render context's stencil registry, using an id computed
 * once from the tile's x, y and level. The queue wraps each draw in beginDraw and endDraw, which
 * raise and lower a counter that isActive reads. A stencil is drawn only after setPending(true).
 * The item always reports itself ready and enabled, has no overlay or layers, and takes its render
 * pass from its source.
 */
package com.google.android.apps.gmm.renderer;

/**
 * Render item that draws the stencil of a single tile. Adjacent tile stencils in the render queue share one
 * begin/end pair of the stencil registry.
 */
public final class TileStencil implements RenderItem {
    /**
     * Sentinel bounds with all three values at Integer.MIN_VALUE, returned by every stencil in
     * place of real tile extents.
     */
    private static final Bounds NO_BOUNDS = new Bounds(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    private final RenderContext renderContext;
    private final int tileX;
    private final int tileY;
    private final int level;
    private final RenderSource source;
    /**
     * Passed unchanged to each registry draw call.
     */
    private final int stencilId;
    /**
     * Nesting depth of beginDraw/endDraw calls: two begins and one end leave it at 1, so isActive
     * stays true.
     */
    private int activeCount = 0;
    /**
     * While false, drawWithNeighbors still opens and closes the registry bracket but draws nothing
     * for this tile.
     */
    private boolean pending = false;

    public TileStencil(RenderContext renderContext, int tileX, int tileY, int level, RenderSource source) {
        this.renderContext = renderContext;
        this.tileX = tileX;
        this.tileY = tileY;
        this.level = level;
        this.source = source;
        this.stencilId = StencilRegistry.computeId(tileX, tileY, level);
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderLayer2 getLayer(int layer) {
        return null;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void beginDraw(GlContext gl) {
        this.activeCount++;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final int getLevel() {
        return this.level;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderSource getSource() {
        return this.source;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderTag getOverlay() {
        return null;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final boolean isReady() {
        return true;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final Bounds getBounds() {
        return NO_BOUNDS;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderPass2 getRenderState() {
        // Asked of the source on each call rather than cached.
        return this.source.getRenderPass();
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final boolean isEnabled() {
        return true;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void reset() {}

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final NodeType getType() {
        return NodeType.TILE_STENCIL;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final boolean isActive() {
        return this.activeCount > 0;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final String describe() {
        int i = this.tileX;
        int i2 = this.tileY;
        int i3 = this.level;
        StringBuilder sb = new StringBuilder(52);
        sb.append("Tile stencil [").append(i).append(", ").append(i2).append(", ").append(i3).append("]");
        return sb.toString();
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void setTimestamp(long timestamp) {}

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void endDraw(boolean visible) {
        // The visible flag is ignored; only the counter changes.
        this.activeCount--;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void drawWithNeighbors(RenderItem renderItemPrev, RenderItem renderItemNext, CameraState cameraState) {
        StencilRegistry registry = this.renderContext.stencilRegistry;
        // Without a registry, no begin, draw or end is issued.
        if (registry != null) {
            // Opens only at the start of a run: in a run A, B, C of stencils, only A calls begin.
            // A null neighbour counts as a non-stencil.
            if (!(renderItemPrev instanceof TileStencil)) {
                registry.begin();
            }
            if (this.pending) {
                registry.draw(cameraState, this.tileX, this.tileY, this.level, this.stencilId);
            }
            // Closes only at the end of a run, so only C calls end; a lone stencil between other
            // items both begins and ends.
            if (!(renderItemNext instanceof TileStencil)) {
                registry.end();
            }
        }
    }
}
