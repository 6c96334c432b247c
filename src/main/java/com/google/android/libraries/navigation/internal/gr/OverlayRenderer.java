/*
 * Uploads per-draw uniforms for a client line entity: the camera matrices, the zoom state
 * inherited from ZoomState, and the line's style, dash, cap, join and miter values. The nested
 * Uniforms class gives the shader sources and attribute names from an OverlayLayout and looks up
 * every uniform location once per program. bindUniforms then writes values to those handles on
 * each draw, so the handles only mean something after bindLocations has filled them. The tint
 * value is re-read from an optional sampler on every bind.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.apps.gmm.renderer.TextureSource;
import com.google.android.libraries.navigation.internal.rendering2.ClientLineEntity;
import com.google.android.libraries.navigation.internal.rendering2.LineStyle;
import com.google.android.libraries.navigation.internal.proto.QuoteActionDialog;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class OverlayRenderer extends ZoomState {
    private final TextureSource context;
    private final QuoteActionDialog sampler;
    /**
     * Scratch buffer of 8 vec2 slots. Only even indices get style values; odd indices are never
     * written and stay zero.
     */
    private final float[] matrix = new float[16];
    /**
     * Last sampler reading, uploaded as the tint. It stays at -Float.MAX_VALUE when no sampler was
     * given.
     */
    private float sampledMax = -3.4028235E38f;
    /**
     * Private and never reassigned, so the clip pair uploaded at bind time always spans
     * -Float.MAX_VALUE to Float.MAX_VALUE.
     */
    private float minDistance = Float.MAX_VALUE;

    public OverlayRenderer(float tiles, ClientLineEntity coords) {
        this(tiles, coords, null, null);
    }

    public OverlayRenderer(float tiles, ClientLineEntity line, TextureSource position, QuoteActionDialog sampler) {
        super(Uniforms.class, tiles, line);
        this.context = position;
        this.sampler = sampler;
        if (position != null) {
            throw new NoSuchMethodError();
        }
    }

    @Override
    protected final void bindUniforms(GlContext gl, RenderItem item, CameraState camera, float[] mvpMatrix,
            float[] modelMatrix, float[] viewMatrix) {
        // The line entity itself is handed up as the render item.
        super.bindUniforms(gl, this.coordinates, camera, mvpMatrix, modelMatrix, viewMatrix);
        Uniforms uniforms = ak.a((Uniforms) shaderAttribute);
        if (this.context != null) {
            throw new NoSuchMethodError();
        }
        // The sampler is read on every bind, so the tint follows its current value rather than one
        // captured at construction.
        QuoteActionDialog sampler = this.sampler;
        if (sampler != null) {
            this.sampledMax = sampler.getValue();
        }
        // Both matrices are written without transpose; the model matrix goes to the handle named
        // texCoordHandle.
        gl.setUniformMatrix4fv(uniforms.positionHandle, 1, false, mvpMatrix, 0);
        gl.setUniformMatrix4fv(uniforms.texCoordHandle, 1, false, modelMatrix, 0);
        gl.setUniform2f(uniforms.clipHandle, -3.4028235E38f, this.minDistance);
        gl.setUniform1f(uniforms.tintHandle, this.sampledMax);
        LineStyle style = this.coordinates.getStyle();
        // Copies at most 8 style values into even slots; for example, 3 values fill slots 0, 2 and
        // 4. Slots beyond values.length are not cleared, so they keep what an earlier bind wrote.
        for (int i = 0; i < 8; i++) {
            float[] values = style.values;
            if (i >= values.length) {
                break;
            }
            this.matrix[i * 2] = values[i];
        }
        int colorHandle = uniforms.colorHandle;
        float[] matrix = this.matrix;
        // matrix.length / 2 is 8, so eight vec2 values are always sent, whatever the style length.
        gl.setUniform2fv(colorHandle, matrix.length / 2, matrix, 0);
        gl.setUniform1f(uniforms.widthHandle, this.scale);
        // Both values scale with the first element of the MVP matrix; the offset factor is exactly
        // twice the opacity factor.
        float matrixScale = mvpMatrix[0];
        gl.setUniform1f(uniforms.opacityHandle, 5.368709E8f * matrixScale);
        gl.setUniform1f(uniforms.offsetHandle, matrixScale * 1.0737418E9f);
        gl.setUniform1f(uniforms.angleHandle, 1.0f);
        // The flag goes to the shader as an int: 1 when ZoomState recorded a snapped zoom, else 0.
        gl.setUniform1i(uniforms.scaleHandle, this.zoomSnapped ? 1 : 0);
        gl.setUniform1f(uniforms.zoomHandle, this.zoom);
        gl.setUniform1f(uniforms.lineHandle, this.scaleFactor);
        gl.setUniform1f(uniforms.dashHandle, this.coordinates.getDashValue());
        gl.setUniform1i(uniforms.capHandle, this.coordinates.capStyle);
        gl.setUniform1f(uniforms.joinHandle, style.joinValue);
        gl.setUniform1f(uniforms.miterHandle, style.miterValue);
    }

    /**
     * Per-program uniform handles for the overlay shader. The public handles are read by
     * bindUniforms; the private ones are only set up here.
     */
    public static class Uniforms extends ShaderAttribute {
        public int angleHandle;
        public int capHandle;
        public int clipHandle;
        public int colorHandle;
        public int dashHandle;
        public int joinHandle;
        public int lineHandle;
        public int miterHandle;
        public int offsetHandle;
        public int opacityHandle;
        private int projHandle;
        public int scaleHandle;
        public int tintHandle;
        private final OverlayLayout layout = new OverlayLayout();
        public int positionHandle = 0;
        public int texCoordHandle = 0;
        private int matrixHandle = 0;
        private int viewHandle = 0;
        private int depthHandle = 0;
        private int indexHandle = 0;
        private int indexCountHandle = 0;
        public int widthHandle = 0;
        public int zoomHandle = 0;
        /**
         * Order matters. Position takes slot 0, texture coordinate slot 4 and color slot 5, with
         * placeholder names in slots 1 to 3.
         */
        private final String[] uniformNames = {this.layout.attributeNames.positionName, "unused", "unused", "unused", this.layout.attributeNames.texCoordName, this.layout.attributeNames.colorName};

        public Uniforms() {
        }

        @Override
        protected final void bindLocations(GlContext ctx, int programId) {
            OverlayAttributes aliases = this.layout.locationNames;
            this.indexHandle = ctx.getUniformLocation(programId, aliases.indexUniform);
            this.matrixHandle = ctx.getUniformLocation(programId, aliases.matrixUniform);
            this.viewHandle = ctx.getUniformLocation(programId, aliases.viewUniform);
            this.projHandle = ctx.getUniformLocation(programId, aliases.projUniform);
            this.depthHandle = ctx.getUniformLocation(programId, aliases.depthUniform);
            this.indexCountHandle = ctx.getUniformLocation(programId, aliases.indexCountUniform);
            // These five handles get the fixed integers 5, 1, 2, 3 and 4 once, at location lookup;
            // bindUniforms never rewrites them.
            ctx.setUniform1i(this.indexHandle, 5);
            ctx.setUniform1i(this.matrixHandle, 1);
            ctx.setUniform1i(this.viewHandle, 2);
            ctx.setUniform1i(this.projHandle, 3);
            ctx.setUniform1i(this.depthHandle, 4);
            int countHandle = this.indexCountHandle;
            int[] laneCounts = TileConstants.LANE_COUNTS;
            // LANE_COUNTS holds 14 ints, so it is sent as 7 ivec2 pairs.
            ctx.setUniform2iv(countHandle, laneCounts.length / 2, laneCounts, 0);
            this.positionHandle = ctx.getUniformLocation(programId, aliases.positionUniform);
            this.texCoordHandle = ctx.getUniformLocation(programId, aliases.texCoordUniform);
            // baseHandle is inherited from ShaderAttribute and is looked up here along with the
            // others.
            this.baseHandle = ctx.getUniformLocation(programId, aliases.baseUniform);
            this.colorHandle = ctx.getUniformLocation(programId, aliases.colorUniform);
            this.widthHandle = ctx.getUniformLocation(programId, aliases.widthUniform);
            this.opacityHandle = ctx.getUniformLocation(programId, aliases.opacityUniform);
            this.offsetHandle = ctx.getUniformLocation(programId, aliases.offsetUniform);
            this.scaleHandle = ctx.getUniformLocation(programId, aliases.scaleUniform);
            this.angleHandle = ctx.getUniformLocation(programId, aliases.angleUniform);
            this.zoomHandle = ctx.getUniformLocation(programId, aliases.zoomUniform);
            this.lineHandle = ctx.getUniformLocation(programId, aliases.lineUniform);
            this.dashHandle = ctx.getUniformLocation(programId, aliases.dashUniform);
            this.capHandle = ctx.getUniformLocation(programId, aliases.capUniform);
            this.joinHandle = ctx.getUniformLocation(programId, aliases.joinUniform);
            this.miterHandle = ctx.getUniformLocation(programId, aliases.miterUniform);
            this.clipHandle = ctx.getUniformLocation(programId, aliases.clipUniform);
            this.tintHandle = ctx.getUniformLocation(programId, aliases.tintUniform);
        }

        @Override
        public final String getVertexSource() {
            return this.layout.vertexSource;
        }

        @Override
        public final String getFragmentSource() {
            return this.layout.fragmentSource;
        }

        @Override
        public final String[] getAttributeNames() {
            return this.uniformNames;
        }
    }
}
