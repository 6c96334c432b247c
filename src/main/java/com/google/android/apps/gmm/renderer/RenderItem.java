package com.google.android.apps.gmm.renderer;

/**
 * An item in the render queue.
 */
public interface RenderItem {

    RenderSource getSource();

    RenderTag getOverlay();

    boolean isReady();

    Bounds getBounds();

    RenderPass2 getRenderState();

    boolean isEnabled();

    void reset();

    NodeType getType();

    /**
     * Returns true while the item is being drawn.
     */
    boolean isActive();

    void setTimestamp(long timestamp);

    void beginDraw(GlContext gl);

    /**
     * Draws the item, knowing its neighbors in the render queue so that items of the same kind can share state.
     */
    void drawWithNeighbors(RenderItem renderItemPrev, RenderItem renderItemNext, CameraState cameraState);

    void setPending(boolean pending);

    /**
     * Matches a beginDraw. TileStencil counts the pairs, so isActive stays true until every
     * beginDraw has its endDraw.
     */
    void endDraw(boolean z);

    int getLevel();

    /**
     * Describes the item, for diagnostics.
     */
    String describe();

    RenderLayer2 getLayer(int i);
}
