/*
 * Drives a tile shader that blends between neighbouring levels. setZoom turns a zoom and base
 * level into a level pair with a blend fraction, an intensity that halves per level above base,
 * and a quarter-snapped scale factor. bindUniforms uploads those on each draw, together with
 * opacity, scale and texel size. The nested TileUniforms class looks up handles once per program,
 * and adds a define in front of both shader sources when the device supports vertex textures.
 */
package com.google.android.libraries.navigation.internal.gr;

import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlCaps;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class TileRenderer extends Property {
    /**
     * Public; callers set it directly, and it is uploaded unchanged on each bind.
     */
    public float opacity;
    public float scale = 1.0f;
    private final float texelSize;
    /**
     * Four texels: 4 / 32 = 0.125 for a 32-texel tile.
     */
    private final float texelOffset;
    /**
     * cellCount / tileSize, which is 6 / 32 = 0.1875 with the public constructor.
     */
    private final float ratio;
    private float zoom;
    private float intensity = 1.0f;
    private float scaleFactor;
    private float baseScale;
    /**
     * Always 1 as written; the scale factor is divided by it.
     */
    private float zoomDivisor;
    /**
     * Holds the blend fraction, the lower and upper level offsets, and the raw lower level; all
     * are zero until setZoom runs.
     */
    private float[] coefficients = new float[4];

    public TileRenderer(TileCollection tiles, float intensity) {
        // tileSize comes from the collection (32), and cellCount is fixed at 6.
        this(tiles.tileSize, 6, TileUniforms.class, intensity, 1.0f);
    }

    private TileRenderer(int tileSize, int cellCount, Class<? extends ShaderAttribute> cls, float intensity, float scale) {
        super(cls);
        this.baseScale = intensity;
        this.zoomDivisor = 1.0f;
        this.ratio = cellCount / (float) tileSize;
        this.texelSize = 1.0f / tileSize;
        this.texelOffset = this.texelSize * 4.0f;
    }

    @Override
    protected final void bindUniforms(GlContext gl, RenderItem item, CameraState camera, float[] mvpMatrix, float[] modelMatrix, float[] viewMatrix) {
        super.bindUniforms(gl, item, camera, mvpMatrix, modelMatrix, viewMatrix);
        applyUniforms(gl);
    }

    private final void applyUniforms(GlContext gl) {
        // Uploads whatever setZoom last computed. Before any setZoom, the weights and scale factor
        // are zero and intensity is 1.
        TileUniforms uniforms = ak.a((TileUniforms) shaderAttribute);
        gl.setUniform1f(uniforms.opacityHandle, this.opacity);
        gl.setUniform1f(uniforms.scaleHandle, this.scale);
        gl.setUniform1f(uniforms.texelSizeHandle, this.texelSize);
        gl.setUniform4fv(uniforms.weightsHandle, 1, this.coefficients, 0);
        gl.setUniform1f(uniforms.intensityHandle, this.intensity);
        gl.setUniform1f(uniforms.scaleFactorHandle, this.scaleFactor);
        gl.setUniform1f(uniforms.zoomHandle, this.zoom);
    }

    private final void setWeights(float w1, float w2, float w3) {
        this.coefficients[0] = w1;
        // Level offsets become texture coordinates as level × ratio + texelOffset; for example,
        // level 1 gives 0.3125 and level 2 gives 0.5.
        this.coefficients[1] = (w2 * this.ratio) + this.texelOffset;
        this.coefficients[2] = (w3 * this.ratio) + this.texelOffset;
        this.coefficients[3] = w2;
    }

    private final void updateZoomFactor(float base, float zoom) {
        // Snaps zoom down to quarter steps first; for example, zoom 10.3 with base 8 gives 2^2.25
        // ≈ 4.76.
        this.scaleFactor = ((float) Math.pow(2.0d, Math.floor(zoom / 0.25) * 0.25 - base)) / this.zoomDivisor;
    }

    public final void setZoom(float zoom, float base) {
        this.zoom = zoom;
        float t = zoom - base;
        // Halves per level above base, times 1.25; for example, baseScale 1 and t = 1 give 0.625.
        this.intensity = this.baseScale * ((float) Math.pow(2.0d, -t)) * 1.25f;
        float fraction = 0.0f;
        int upper;
        int lower;
        // From t = 3 up, clamps to levels 2 and 3 at full blend; below 0, clamps to levels 0 and 1
        // with no blend. For example, t = 1.5 gives lower 1, upper 2, fraction 0.5 and weights
        // {0.5, 0.3125, 0.5, 1}.
        if (t >= 3.0f) {
            upper = 3;
            fraction = 1.0f;
            lower = 2;
        } else if (t < 0.0f) {
            upper = 1;
            lower = 0;
        } else {
            lower = (int) t;
            fraction = t - lower;
            upper = lower + 1;
        }
        setWeights(fraction, lower, upper);
        updateZoomFactor(base, zoom);
    }

    public static class TileUniforms extends ShaderAttribute {
        public int intensityHandle;
        private final TileLayout names = new TileLayout();
        public int opacityHandle = 0;
        public int scaleHandle = 0;
        public int texelSizeHandle = 0;
        public int weightsHandle = 0;
        public int scaleFactorHandle = 0;
        public int zoomHandle = 0;
        private int modeHandle = 0;
        /**
         * Queried once when the object is built. It picks the shader define, the attribute name
         * array, and whether the vertex texture handle is set.
         */
        private boolean useVertexTextures = GlCaps.getInstance().supportsVertexTextures();
        private int vertexTextureHandle = 0;
        private int vertexModeHandle = 0;
        private final String[] vertexNames = {this.names.attributeNames.positionName, "unused", "unused", "unused", this.names.attributeNames.texCoordName, this.names.attributeNames.textureName};
        private final String[] fragmentNames = {this.names.attributeNames.positionName, "unused", "unused", "unused", this.names.attributeNames.texCoordName, this.names.attributeNames.textureName, this.names.attributeNames.colorName, this.names.attributeNames.sizeName};

        public TileUniforms() {
        }

        @Override
        protected final void bindLocations(GlContext ctx, int programId) {
            TileAttributes layout = this.names.locationNames;
            this.baseHandle = ctx.getUniformLocation(programId, layout.baseUniform);
            this.modeHandle = ctx.getUniformLocation(programId, layout.modeUniform);
            // Mode 1 and vertex mode 0 are fixed here; bindUniforms does not touch them.
            ctx.setUniform1i(this.modeHandle, 1);
            // The vertex texture uniform is looked up only when supported; otherwise its handle
            // stays 0.
            if (this.useVertexTextures) {
                this.vertexTextureHandle = ctx.getUniformLocation(programId, layout.vertexTextureUniform);
                ctx.setUniform1i(this.vertexTextureHandle, 0);
            }
            this.vertexModeHandle = ctx.getUniformLocation(programId, layout.vertexModeUniform);
            ctx.setUniform1i(this.vertexModeHandle, 0);
            this.opacityHandle = ctx.getUniformLocation(programId, layout.opacityUniform);
            this.scaleHandle = ctx.getUniformLocation(programId, layout.scaleUniform);
            this.texelSizeHandle = ctx.getUniformLocation(programId, layout.texelSizeUniform);
            this.weightsHandle = ctx.getUniformLocation(programId, layout.weightsUniform);
            this.intensityHandle = ctx.getUniformLocation(programId, layout.intensityUniform);
            this.scaleFactorHandle = ctx.getUniformLocation(programId, layout.scaleFactorUniform);
            this.zoomHandle = ctx.getUniformLocation(programId, layout.zoomUniform);
        }

        @Override
        public final String getVertexSource() {
            String stringValue = String.valueOf(this.names.vertexSource);
            // Adds the define line, or nothing, in front of the layout source. The fragment source
            // gets the same prefix, so both stages agree.
            return String.valueOf(this.useVertexTextures ? "#define VERTEX_TEXTURES\n" : "").concat(stringValue);
        }

        @Override
        public final String getFragmentSource() {
            String stringValue = String.valueOf(this.names.fragmentSource);
            return String.valueOf(this.useVertexTextures ? "#define VERTEX_TEXTURES\n" : "").concat(stringValue);
        }

        @Override
        public final String[] getAttributeNames() {
            // Vertex-texture programs use six names; the other path adds color and size, for
            // eight.
            return this.useVertexTextures ? this.vertexNames : this.fragmentNames;
        }
    }
}
