/*
 * Base class for a drawable item that owns a render pass, a shader program and up to eight texture
 * units, and manages their GL lifetime. beginDraw attaches all of them to the GL context once, and
 * endDraw detaches them. The setters swap resources, but they attach the new resource straight
 * away only after initialization. drawWithNeighbors binds the texture units, the program and its
 * uniforms, and the fixed-function state that the setters recorded, then draws the pass.
 * setDeclarativeOrder stages a draw order under a lock, and reset publishes it to the order that
 * readers see. The model-view-projection product is cached and rebuilt only when the model matrix
 * or the camera's label state changes.
 */
package com.google.android.apps.gmm.renderer;

import android.opengl.Matrix;

import com.google.android.libraries.navigation.internal.zt.ak;

public abstract class RenderLayer implements RenderItem {
    /**
     * Shared by every layer that does not override getBounds.
     */
    private static final Bounds EMPTY_BOUNDS = new Bounds(0, 0, 0);
    private boolean visible = true;
    private RenderPass pass = null;
    public Property program = null;
    /**
     * Indexed by texture unit ordinal 0..7. isReady, beginDraw and endDraw skip null slots, and
     * drawWithNeighbors binds them as the invalid handle.
     */
    private final RenderLayer2[] textureUnits = new RenderLayer2[8];
    public RenderTag renderState = null;
    public final com.google.android.libraries.navigation.internal.lx.c modelMatrix = new com.google.android.libraries.navigation.internal.lx.c();
    /**
     * Starts true so that the first getMvpMatrix call always computes the product.
     */
    public boolean modelMatrixDirty = true;
    public LabelState matrixCache = null;
    public final com.google.android.libraries.navigation.internal.lx.c mvpMatrix = new com.google.android.libraries.navigation.internal.lx.c();
    public boolean initialized = false;
    private int blendSrc = 1;
    private int blendDst = 0;
    public int depthFunc = 519;
    private boolean stencilEnabled = false;
    private int stencilFunc = -1;
    private int stencilRef = -1;
    private int stencilMask = -1;
    public float alpha = 1.0f;
    private final RenderSource contextSource = new RendererBinding(this);
    /**
     * Guards both order fields. getType, reset and setDeclarativeOrder take this lock.
     */
    private final Object orderLock = new Object();
    public GlContext glContext = null;
    public String name = "<no name>";
    public final RenderPass2 target;
    /**
     * declaredOrder is the staged value from setDeclarativeOrder. order is what getType returns,
     * until reset copies the staged value over it.
     */
    private NodeType declaredOrder;
    private NodeType order;

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public abstract RenderSource getSource();

    public RenderLayer(RenderPass2 target, NodeType order) {
        this.target = target;
        this.declaredOrder = order;
        this.order = order;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderTag getOverlay() {
        return this.renderState;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final boolean isReady() {
        // Ready only when every occupied unit reports loaded. Empty units do not block readiness,
        // so a layer with no textures is ready.
        RenderLayer2[] renderLayer2Array = this.textureUnits;
        int length = renderLayer2Array.length;
        int i = 0;
        while (i < length) {
            RenderLayer2 texture = renderLayer2Array[i];
            if (texture != null && !texture.isLoaded()) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public Bounds getBounds() {
        return EMPTY_BOUNDS;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final RenderPass2 getRenderState() {
        return this.target;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public boolean isEnabled() {
        // Needs both a pass assigned through setScene and the visibility flag set through
        // setPending.
        return this.pass != null && this.visible;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final NodeType getType() {
        NodeType nodeType;
        com.google.android.libraries.navigation.internal.on.c.a("getDeclarativeOrder-zOrderLock");
        // Reads order, not declaredOrder, so a staged order stays invisible until reset runs.
        synchronized (this.orderLock) {
            com.google.android.libraries.navigation.internal.on.c.b("getDeclarativeOrder-zOrderLock");
            nodeType = this.order;
        }
        return nodeType;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public int getLevel() {
        return 0;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final boolean isActive() {
        return this.initialized;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void reset() {
        com.google.android.libraries.navigation.internal.on.c.a("commitOrdering-zOrderLock");
        synchronized (this.orderLock) {
            NodeType order = this.declaredOrder;
            // A null staged order, or one equal to the current order, leaves order untouched and
            // returns early.
            if (order == null || order.equals(this.order)) {
                com.google.android.libraries.navigation.internal.on.c.b("commitOrdering-zOrderLock");
                return;
            }
            this.order = this.declaredOrder;
        }
        com.google.android.libraries.navigation.internal.on.c.b("commitOrdering-zOrderLock");
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final String describe() {
        return this.name;
    }

    public boolean isVisibleFlag() {
        return this.visible;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void setPending(boolean visible) {
        // Only an initialized layer marks the UPDATE dirty flag. The visibility itself is recorded
        // either way. The other setters below follow the same pattern.
        if (this.initialized) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
        }
        this.visible = visible;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public void setTimestamp(long timestamp) {
    }

    public final void setScene(RenderPass scene) {
        if (this.initialized) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
        }
        RenderPass pass = this.pass;
        // Before beginDraw the new pass is only stored, and beginDraw attaches it later. After
        // beginDraw the old pass is detached with a false contextLost flag and the new one is
        // attached to the stored context.
        if (this.initialized) {
            GlContext gl = ak.a(this.glContext);
            if (pass != null) {
                pass.detach(false);
            }
            if (scene != null) {
                scene.attach(gl);
            }
        }
        this.pass = scene;
    }

    /**
     * Only records the factors. drawWithNeighbors applies them on every draw, so they need no
     * initialization or dirty marking.
     */
    public final void setBlend(int src, int dst) {
        this.blendSrc = src;
        this.blendDst = dst;
    }

    public final void setStencilEqual(int face, int ref, int mask) {
        // The stored stencil values take effect at the next drawWithNeighbors call, which passes
        // them to setStencil.
        this.stencilEnabled = true;
        this.stencilFunc = 514;
        this.stencilRef = ref;
        this.stencilMask = mask;
    }

    public final void setStencilAlways(int face, int mask) {
        this.stencilEnabled = true;
        this.stencilFunc = 519;
        this.stencilRef = face;
        this.stencilMask = mask;
    }

    public final void setProgram(Property material) {
        if (this.initialized) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
        }
        Property oldMaterial = this.program;
        this.program = material;
        // Once initialized, the old program is detached and the new one attached. Before that,
        // beginDraw attaches whichever program is current at that time.
        if (this.initialized) {
            if (oldMaterial != null) {
                oldMaterial.detach();
            }
            if (material != null) {
                material.attach(ak.a(this.glContext));
            }
        }
    }

    public void setTextureUnit(int ordinal, RenderLayer2 texture) {
        if (this.initialized) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
        }
        // ordinal must be in 0..7, or the array access throws ArrayIndexOutOfBoundsException.
        RenderLayer2 oldTexture = this.textureUnits[ordinal];
        this.textureUnits[ordinal] = texture;
        if (this.initialized) {
            if (oldTexture != null) {
                oldTexture.detach(false);
            }
            if (texture != null) {
                texture.attach(ak.a(this.glContext));
            }
        }
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public RenderLayer2 getLayer(int ordinal) {
        return this.textureUnits[ordinal];
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public final void beginDraw(GlContext gl) {
        // A second call while initialized is ignored, so resources are never attached twice.
        if (this.initialized) {
            return;
        }
        // The context is stored first because the setters use it once the layer is initialized.
        this.glContext = gl;
        RenderPass pass = this.pass;
        if (pass != null) {
            pass.attach(gl);
        }
        for (RenderLayer2 texture : this.textureUnits) {
            if (texture != null) {
                texture.attach(gl);
            }
        }
        Property material = this.program;
        if (material != null) {
            material.attach(gl);
        }
        // From here on, the setters attach and detach resources themselves.
        this.initialized = true;
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public void endDraw(boolean contextLost) {
        // Does nothing unless beginDraw ran. contextLost is passed to the pass and the textures,
        // but not to the program, whose detach takes no flag.
        if (!this.initialized) {
            return;
        }
        RenderPass pass = this.pass;
        if (pass != null) {
            pass.detach(contextLost);
        }
        RenderLayer2[] renderLayer2Array = this.textureUnits;
        int i = 0;
        int length = renderLayer2Array.length;
        while (true) {
            int i2 = i;
            if (i2 < length) {
                RenderLayer2 texture = renderLayer2Array[i2];
                if (texture != null) {
                    texture.detach(contextLost);
                }
                i = i2 + 1;
            } else {
                Property material = this.program;
                if (material != null) {
                    material.detach();
                }
                // Clearing the context and the flag lets a later beginDraw attach everything
                // again, possibly to a different context.
                this.glContext = null;
                this.initialized = false;
                return;
            }
        }
    }

    public final void setDeclarativeOrder(NodeType order) {
        com.google.android.libraries.navigation.internal.on.c.a("setDeclarativeOrder-zOrderLock");
        synchronized (this.orderLock) {
            this.declaredOrder = order;
        }
        com.google.android.libraries.navigation.internal.on.c.b("setDeclarativeOrder-zOrderLock");
    }

    @Override // com.google.android.apps.gmm.renderer.RenderItem
    public void drawWithNeighbors(RenderItem pred, RenderItem succ, CameraState camera) {
        GlContext gl = this.glContext;
        RenderPass pass = this.pass;
        Property material = this.program;
        // Draws nothing until beginDraw has supplied a context and both a pass and a program are
        // set.
        if (gl == null || pass == null || material == null) {
            return;
        }
        // All eight units are bound on every draw, empty ones with the invalid handle, so no unit
        // keeps a texture from an earlier draw.
        for (int ordinal = 0; ordinal < 8; ordinal++) {
            RenderLayer2 texture = getLayer(ordinal);
            AtlasNode handle = texture != null ? texture.state : AtlasNode.INVALID;
            gl.bindTexture(GlContext.TEXTURE_UNITS[ordinal], handle);
        }
        int program = material.getProgramId();
        gl.useProgram(program);
        // The uniforms receive the model matrix array, the camera's view-projection matrix and the
        // cached product from getMvpMatrix.
        material.applyUniforms(gl, this, camera, this.modelMatrix.a, camera.getViewProjectionMatrix(), getMvpMatrix(camera));
        gl.setBlendFunc(this.blendSrc, this.blendDst);
        gl.setDepthFunc(this.depthFunc);
        // Cull mode and polygon offset are fixed here and have no setters.
        gl.setCullMode(1);
        gl.setStencil(this.stencilEnabled, this.stencilFunc, this.stencilRef, this.stencilMask);
        gl.setPolygonOffset(0.0f, 0.0f);
        gl.setAlpha(this.alpha);
        // The pass is bound and drawn only after all GL state has been set.
        pass.bind();
        pass.draw();
    }

    // Recomputes the cached model-view-projection matrix when the model matrix or camera state changed.
    public float[] getMvpMatrix(CameraState camera) {
        // Compares label state by identity, so a new state object forces a recompute even if its
        // contents match. For example, setModelMatrix followed by two draws with the same camera
        // state multiplies only once, on the first draw.
        if (this.modelMatrixDirty || camera.getLabelState() != this.matrixCache) {
            // multiplyMM computes viewProjection times model, so the model transform is applied to
            // vertices first.
            Matrix.multiplyMM(this.mvpMatrix.a, 0, camera.getViewProjectionMatrix(), 0, this.modelMatrix.a, 0);
            this.mvpMatrix.b = false;
            this.modelMatrixDirty = false;
            this.matrixCache = camera.getLabelState();
        }
        return this.mvpMatrix.a;
    }

    public void setModelMatrix(com.google.android.libraries.navigation.internal.lx.c m) {
        if (this.initialized) {
            DirtyFlags.mark(DirtyFlags.UPDATE);
        }
        this.modelMatrix.a(m);
        // Only marks the product stale. The multiply waits for the next getMvpMatrix call.
        this.modelMatrixDirty = true;
    }
}
