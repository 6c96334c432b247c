/*
 * Uploads per-style line data and a zoom value as shader uniforms for a batched line draw.
 * setBatch packs up to 64 LineStyle entries into a fixed int array. draw first runs the Property
 * base class setup, then sends that array and the public zoom field to the program whose uniform
 * locations BatchUniforms looked up. The packed array and count stay as they are between frames
 * until the next setBatch call, so setBatch must run before draw to reflect the current styles.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.style.LineStyle;

import java.util.List;

/** Renders batched lines of up to 64 styles. */
public class BatchRenderer extends Property {
  private static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/navigation/internal/gu/u");

  // Six packed ints per style.
  private final int[] batchData = new int[384];
  private int batchCount;
  public float zoom;

  public BatchRenderer() {
    super(BatchUniforms.class);
  }

  public void setBatch(List<LineStyle> states) {
    int capacity = 64;
    // Lists longer than 64 are cut to their first 64 entries without notice. An empty list gives a
    // count of zero, and draw then uploads no data pairs.
    batchCount = Math.min(states.size(), capacity);
    int dataBase = 0;
    for (int i = 0; i < batchCount; i++) {
      LineStyle s = states.get(i);
      int styleId = s.styleId;
      int styleAlpha = s.styleAlpha;
      int styleLayer = s.styleLayer;
      boolean visible = s.visible;
      boolean clipped = s.clipped;
      // Each 32-bit field is split into a high and a low 16-bit half. The flag adds 0x020000 to
      // the high half, which lifts it above 65535. Example: styleId 0x00012345 with visible set
      // gives 1 + 131072 = 131073, then 0x2345 = 9029.
      batchData[dataBase++] = (styleId >>> 16) + (visible ? 0x020000 : 0);
      batchData[dataBase++] = (styleId & 0xffff);
      batchData[dataBase++] = (styleAlpha >>> 16) + (clipped ? 0x020000 : 0);
      batchData[dataBase++] = (styleAlpha & 0xffff);
      batchData[dataBase++] = (styleLayer >>> 16);
      batchData[dataBase++] = (styleLayer & 0xffff);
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

    BatchUniforms u = Preconditions.checkNotNull((BatchUniforms) shader);
    // The count is in ivec2 pairs, not ints: six ints per style make three pairs.
    gl.setUniform2iv(u.dataLocation, batchCount * 3, batchData, 0);
    gl.setUniform1f(u.zoomLocation, zoom);
  }

  public static class BatchUniforms extends ShaderAttribute {
    public int dataLocation;

    public int zoomLocation;

    private final BatchShaders shaders = new BatchShaders();

    private final String[] samplerNames = new String[] {shaders.samplerNames.vertexName, "unused", "unused", "unused", shaders.samplerNames.textureName};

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
      // mvpMatrixLocation is the inherited field. The other two locations are the ones draw reads
      // for the data array and the zoom value.
      LineShaderNames layout = this.shaders.layout;
      mvpMatrixLocation = gl.getUniformLocation(program, layout.vertexName);
      this.dataLocation = gl.getUniformLocation(program, layout.colorName);
      this.zoomLocation = gl.getUniformLocation(program, layout.alphaName);
    }
  }
}
