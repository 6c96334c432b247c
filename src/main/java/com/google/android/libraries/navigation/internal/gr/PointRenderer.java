/*
 * Uploads per-draw uniforms for a point shader: the camera and model matrices, an on/off flag, a
 * size and offset scaled from the MVP matrix's first element, a width pair, and a max value taken
 * from a time source when one is given. The nested PointUniforms class looks up every handle once
 * per program from a PointLayout, and bindUniforms writes to those handles on each draw.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.apps.gmm.renderer.TextureSource;
import com.google.android.libraries.navigation.internal.proto.QuoteActionDialog;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class PointRenderer extends Property {
    /**
     * Public, so callers can toggle it between draws; it is uploaded as 1 or 0 on every bind.
     */
    public boolean enabled;
    private final TextureSource textureSource;
    private final QuoteActionDialog timeSource;
    /**
     * Never reassigned, so the width pair always spans -Float.MAX_VALUE to Float.MAX_VALUE.
     */
    private float minSize = Float.MAX_VALUE;
    /**
     * Uploaded as is. It stays at -Float.MAX_VALUE unless a time source overwrites it.
     */
    private float maxSize = -3.4028235E38f;

    public PointRenderer() {
        this(null, null);
    }

    public PointRenderer(TextureSource textureSource, QuoteActionDialog timeSource) {
        super(PointUniforms.class);
        this.enabled = false;
        this.textureSource = textureSource;
        this.timeSource = timeSource;
        if (textureSource != null) {
            throw new NoSuchMethodError();
        }
    }

    @Override
    protected final void bindUniforms(GlContext gl, RenderItem item, CameraState camera, float[] mvpMatrix, float[] modelMatrix, float[] viewMatrix) {
        super.bindUniforms(gl, item, camera, mvpMatrix, modelMatrix, viewMatrix);
        PointUniforms uniforms = ak.a((PointUniforms) shaderAttribute);
        gl.setUniformMatrix4fv(uniforms.positionHandle, 1, false, mvpMatrix, 0);
        gl.setUniformMatrix4fv(uniforms.texCoordHandle, 1, false, modelMatrix, 0);
        gl.setUniform1i(uniforms.enabledHandle, this.enabled ? 1 : 0);
        // Both size uniforms scale with mvpMatrix[0]; the offset factor is twice the size factor.
        float zoom = mvpMatrix[0];
        gl.setUniform1f(uniforms.sizeHandle, 5.368709E8f * zoom);
        gl.setUniform1f(uniforms.offsetHandle, zoom * 1.0737418E9f);
        if (this.textureSource != null) {
            throw new NoSuchMethodError();
        }
        // Read before the max upload, so maxHandle always gets this frame's time-source value.
        QuoteActionDialog quoteActionDialog = this.timeSource;
        if (quoteActionDialog != null) {
            this.maxSize = quoteActionDialog.getValue();
        }
        gl.setUniform2f(uniforms.widthHandle, -3.4028235E38f, this.minSize);
        gl.setUniform1f(uniforms.maxHandle, this.maxSize);
    }

    public static class PointUniforms extends ShaderAttribute {
        private int modeHandle;
        private final PointLayout names = new PointLayout();
        public int positionHandle = 0;
        public int texCoordHandle = 0;
        public int sizeHandle = 0;
        public int offsetHandle = 0;
        public int enabledHandle = 0;
        public int widthHandle = 0;
        public int maxHandle = 0;
        /**
         * Position takes slot 0 and texture coordinate slot 3; the other four slots carry
         * placeholder names.
         */
        private final String[] uniformNames = {this.names.attributeNames.positionName, "unused", "unused", this.names.attributeNames.texCoordName, "unused", "unused"};

        public PointUniforms() {
        }

        @Override
        protected final void bindLocations(GlContext ctx, int programId) {
            PointAttributes layout = this.names.locationNames;
            this.baseHandle = ctx.getUniformLocation(programId, layout.baseUniform);
            this.positionHandle = ctx.getUniformLocation(programId, layout.positionUniform);
            this.texCoordHandle = ctx.getUniformLocation(programId, layout.texCoordUniform);
            this.sizeHandle = ctx.getUniformLocation(programId, layout.sizeUniform);
            this.offsetHandle = ctx.getUniformLocation(programId, layout.offsetUniform);
            this.enabledHandle = ctx.getUniformLocation(programId, layout.enabledUniform);
            this.modeHandle = ctx.getUniformLocation(programId, layout.modeUniform);
            this.widthHandle = ctx.getUniformLocation(programId, layout.widthUniform);
            this.maxHandle = ctx.getUniformLocation(programId, layout.maxUniform);
            // The mode handle is set to 3 once here and has no public field, so bindUniforms
            // cannot change it.
            ctx.setUniform1i(this.modeHandle, 3);
        }

        @Override
        public final String getVertexSource() {
            return this.names.vertexSource;
        }

        @Override
        public final String getFragmentSource() {
            return this.names.fragmentSource;
        }

        @Override
        public final String[] getAttributeNames() {
            return this.uniformNames;
        }
    }
}
