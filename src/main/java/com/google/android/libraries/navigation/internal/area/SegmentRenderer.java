/*
 * Uploads up to 24 line styles, and optional pattern parameters for them, to the LineShaders
 * program. setSegments packs six ints per style into segmentData and ten per style into
 * segmentParams, and stores the tile, scale and texture atlas. It also records whether any style
 * carries pattern metrics or bounds. draw turns patterns on only if such a style exists and both a
 * tile and a texture were given. It derives zoom-dependent uniforms from the public zoom field and
 * then uploads both arrays in ivec2 pairs that match the shader's per-style strides of three and
 * five.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.apps.gmm.renderer.TextureAtlas;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.style.LineStyle;

import java.util.List;

/** Renders line segments of up to 24 styles, optionally overlaid with pattern textures. */
public class SegmentRenderer extends Property {
  private static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/navigation/internal/gu/p");

  // Six packed ints per style.
  private final int[] segmentData = new int[144];
  // Ten pattern parameters per style.
  private final int[] segmentParams = new int[240];
  /**
   * The number of styles packed by the last setSegments. draw uses it to size both uploads.
   */
  private int segmentCount;
  private TextureAtlas texture;
  private TileCoord tileCoord;
  private float scale;
  public float zoom;
  /**
   * True when at least one packed style had metricsSet or boundsSet.
   */
  private boolean hasTexture;

  public SegmentRenderer() {
    super(SegmentUniforms.class);
  }

  public void setSegments(
      List<LineStyle> states,
      TileCoord tileCoord,
      float scale,
      TextureAtlas texture) {

    // Reset first so that patterns from an earlier call do not stay enabled.
    hasTexture = false;
    this.tileCoord = tileCoord;
    this.scale = scale;
    this.texture = texture;

    int capacity = 24;
    // A cap of 24 matches the shader arrays sized 24*3 and 24*5.
    segmentCount = Math.min(states.size(), capacity);

    int dataBase = 0;
    int paramBase = 0;
    for (int i = 0; i < segmentCount; i++) {
      LineStyle s = states.get(i);
      int styleId = s.styleId;
      int styleAlpha = s.styleAlpha;
      int styleLayer = s.styleLayer;
      boolean visible = s.visible;
      boolean clipped = s.clipped;
      // The flag pushes the high half above 65535, and the vertex shader collapses any vertex
      // whose first pair value is above that. Example: styleId 0x00012345 gives 1, or 131073 with
      // the flag, then 9029.
      segmentData[dataBase++] = (styleId >>> 16) + (visible ? 0x020000 : 0);
      segmentData[dataBase++] = (styleId & 0xffff);
      segmentData[dataBase++] = (styleAlpha >>> 16) + (clipped ? 0x020000 : 0);
      segmentData[dataBase++] = (styleAlpha & 0xffff);
      segmentData[dataBase++] = (styleLayer >>> 16);
      segmentData[dataBase++] = (styleLayer & 0xffff);
      // Either flag is enough to copy all ten pattern ints for this style.
      if (s.metricsSet || s.boundsSet) {
        hasTexture = true;
        segmentParams[paramBase++] = s.rotation;
        segmentParams[paramBase++] = s.boundsZoom;
        segmentParams[paramBase++] = s.scaleX;
        segmentParams[paramBase++] = s.scaleY;
        segmentParams[paramBase++] = s.pivotX;
        segmentParams[paramBase++] = s.pivotY;
        segmentParams[paramBase++] = s.boundsLeft;
        segmentParams[paramBase++] = s.boundsTop;
        segmentParams[paramBase++] = s.boundsRight;
        segmentParams[paramBase++] = s.boundsBottom;
      } else {
        // Skipping keeps style i's parameters at offset i*10. The skipped ints are not cleared, so
        // they keep what an earlier call wrote.
        paramBase += 10;
      }
    }
  }

  @Override
  protected final void draw(
      GlContext gl,
      RenderItem item,
      CameraState state,
      float[] projMat,
      float[] viewMat,
      float[] queryData) {
    super.draw(gl, item, state, projMat, viewMat, queryData);

    SegmentUniforms u = Preconditions.checkNotNull((SegmentUniforms) shader);
    TextureAtlas texture = this.texture;

    // Patterns need all three: a patterned style, a tile coordinate and a texture atlas.
    if (hasTexture && tileCoord != null && texture != null) {
      gl.setUniform1i(u.enabledLocation, 1);
      float zoom = (float) Math.floor(this.zoom);
      float fract = this.zoom - zoom;
      // Example: zoom 12.9 gives a floor of 12, a fraction of 0.9 and a power of 2^0.9, about
      // 1.87.
      float power = (float) Math.pow(2.0, fract);
      // fractionLocation receives 2^fract, and powerLocation receives the fraction itself.
      gl.setUniform1f(u.fractionLocation, power);
      gl.setUniform1f(u.powerLocation, fract);
      // A ramp clamped to 0..1 that stays 0 until the fraction reaches 0.75 and hits 1 at the next
      // whole zoom. Example: a fraction of 0.9 gives 4 × 0.15 = 0.6.
      gl.setUniform1f(u.fadeLocation, (float) Math.min(1.0, Math.max(4.0 * (fract - 0.75), 0.0)));
      // Example: scale 1, zoom 14.3 and tile zoom 12 give 256 × 2^(14 − 12) = 1024.
      gl.setUniform1f(u.scaleLocation, scale * 256.0f * (float) Math.pow(2.0, zoom - tileCoord.zoom));
      gl.setUniform2f(u.tileLocation, tileCoord.x, tileCoord.y);
      // Reciprocals let the shader turn texel positions into 0..1 texture coordinates by
      // multiplying.
      gl.setUniform2f(u.textureSizeLocation, 1.0f / texture.getWidth(), 1.0f / texture.getHeight());
      gl.bindTexture(GlContext.TextureUnit.TEXTURE6, texture.getTexture());
      // Must name the same unit, 6, that the texture was bound to just above.
      gl.setUniform1i(u.textureLocation, 6);
    } else {
      // Even with patterns off, both arrays are still uploaded below.
      gl.setUniform1i(u.enabledLocation, 0);
    }

    // Counts are in ivec2 pairs: six ints make three pairs per style and ten make five. These
    // match the shader's index strides of *3 and *5.
    gl.setUniform2iv(u.segmentLocation, segmentCount * 3, segmentData, 0);
    gl.setUniform2iv(u.paramsLocation, segmentCount * 5, segmentParams, 0);
    // The zoom is sent unfloored here, unlike the floored value used for the scale.
    gl.setUniform1f(u.zoomLocation, this.zoom);
  }

  public static class SegmentUniforms extends ShaderAttribute {
    public int segmentLocation;

    public int paramsLocation;

    public int zoomLocation;

    public int tileLocation;

    public int scaleLocation;

    public int fractionLocation;

    public int powerLocation;

    public int fadeLocation;

    public int enabledLocation;

    public int textureLocation;

    public int textureSizeLocation;

    private final LineShaders shaders = new LineShaders();

    private final String[] samplerNames = new String[] {shaders.samplerNames.vertexName, "unused", "unused", "unused", shaders.samplerNames.dataName};

    @Override
    public final String[] getUniformNames() {
      return this.samplerNames;
    }

    @Override
    public final String getVertexSource() {
      return this.shaders.vertexShader;
    }

    @Override
    public final String getFragmentSource() {
      return this.shaders.fragmentShader;
    }

    @Override
    protected final void bindLocations(GlContext gl, int program) {
      // Looks up each location once per linked program, using the names LineShaders' layout
      // provides. draw then reads these fields every frame.
      SegmentLayout layout = this.shaders.layout;
      this.enabledLocation = gl.getUniformLocation(program, layout.enabledName);
      this.zoomLocation = gl.getUniformLocation(program, layout.zoomName);
      mvpMatrixLocation = gl.getUniformLocation(program, layout.mvpMatrixName);
      this.segmentLocation = gl.getUniformLocation(program, layout.segmentName);
      this.paramsLocation = gl.getUniformLocation(program, layout.paramsName);
      this.tileLocation = gl.getUniformLocation(program, layout.tileName);
      this.scaleLocation = gl.getUniformLocation(program, layout.scaleName);
      this.fractionLocation = gl.getUniformLocation(program, layout.fractionName);
      this.powerLocation = gl.getUniformLocation(program, layout.powerName);
      this.fadeLocation = gl.getUniformLocation(program, layout.fadeName);
      this.textureLocation = gl.getUniformLocation(program, layout.textureName);
      this.textureSizeLocation = gl.getUniformLocation(program, layout.textureSizeName);
    }
  }
}
