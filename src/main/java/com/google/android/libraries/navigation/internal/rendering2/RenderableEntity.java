/*
 * Render layer that keeps the RenderSource it was built from and a fixed flags value, and reports
 * them through getSource and getFlags.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.apps.gmm.renderer.NodeType;
import com.google.android.apps.gmm.renderer.RenderLayer;
import com.google.android.apps.gmm.renderer.RenderSource;

public class RenderableEntity extends RenderLayer {
    private final int flags;
    private final RenderSource renderer;

    public RenderableEntity(RenderSource renderSource, int flags) {
        this(renderSource, NodeType.DEFAULT, flags);
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final RenderSource getSource() {
        return this.renderer;
    }

    public RenderableEntity(RenderSource renderSource) {
        this(renderSource, 0);
    }

    public RenderableEntity(RenderSource renderSource, NodeType nodeType) {
        this(renderSource, nodeType, 0);
    }

    /**
     * Every shorter constructor ends here, defaulting NodeType to DEFAULT and flags to 0. The key
     * comes from renderSource.getKey(), so renderSource must be non-null.
     */
    public RenderableEntity(RenderSource renderSource, NodeType nodeType, int flags) {
        super(renderSource.getKey(), nodeType);
        this.flags = flags;
        this.renderer = renderSource;
    }
}
