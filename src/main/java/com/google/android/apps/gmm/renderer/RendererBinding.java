/*
 * Adapts a RenderLayer into a RenderSource. It reports the layer's target pass and a fixed zero
 * offset on both axes, and holds no state besides the host layer.
 */
package com.google.android.apps.gmm.renderer;

final class RendererBinding implements RenderSource {
    private final RenderLayer host;

    RendererBinding(RenderLayer layer) {
        this.host = layer;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderSource
    public RenderPass2 getTarget() {
        return this.host.target;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderSource
    public int getOffsetX() {
        return 0;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderSource
    public int getOffsetY() {
        return 0;
    }
}
