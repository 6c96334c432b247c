/*
 * Draws up to four overlay styles with an alpha that fades over time. setFadeData packs each
 * OverlayState into two ints. setAnimating starts or ends a 200 ms fade on an AnimationTimer. draw
 * uploads the layer transform, the packed data, the timer's current value as alpha and texture
 * unit 0 to the program FadeUniforms bound. While the timer is still running, draw flags the GL
 * context for another frame, so the fade advances without further calls from outside.
 */
package com.google.android.libraries.navigation.internal.area;

import android.view.animation.AnimationUtils;

import com.google.android.apps.gmm.renderer.AnimationTimer;
import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.GlContext;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderLayer2;
import com.google.android.apps.gmm.renderer.ShaderAttribute;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.styles.OverlayState;

import java.util.List;

/** Renders up to four overlay styles with an animated fade. */
public class FadeRenderer extends Property {
  private static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/navigation/internal/gu/x");

  /**
   * Shared between setAnimating, which starts or finishes it, and draw, which samples it each
   * frame.
   */
  private final AnimationTimer fadeTimer = new AnimationTimer(true);
  // Two packed ints per overlay.
  private final int[] fadeData = new int[8];
  private int fadeCount;

  public FadeRenderer() {
    super(FadeUniforms.class);
  }

  /**
   * Switches between animated and non-animated state.
   *
   * @param animating whether animation should be enabled.
   */
  public final void setAnimating(boolean animating) {
    if (animating) {
      // This is the same clock that draw reads, so the elapsed time it measures is consistent with
      // the 200 ms start.
      long time = AnimationUtils.currentAnimationTimeMillis();
      fadeTimer.start(time, 200L);
    } else {
      // Finishing the timer stops draw from asking for redraws.
      fadeTimer.finish();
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

    FadeUniforms u = Preconditions.checkNotNull((FadeUniforms) shader);
    RenderLayer2 layer = item.getLayer(0);

    // Without layer 0 the matrix uniform is not set here, so it keeps whatever value the program
    // held before.
    if (layer != null) {
      gl.setUniformMatrix4fv(u.matrixLocation, 1, false, layer.transform.values, 0);
    }

    // fadeCount counts ivec2 pairs, which are two ints per overlay.
    gl.setUniform2iv(u.dataLocation, fadeCount, fadeData, 0);
    long time = AnimationUtils.currentAnimationTimeMillis();

    if (!fadeTimer.isFinished(time)) {
      // Requests another frame so the alpha keeps moving until the timer reports that it is
      // finished.
      gl.needsRedraw = true;
    }

    gl.setUniform1f(u.alphaLocation, fadeTimer.getValue(time));
    // The sampler reads from texture unit 0.
    gl.setUniform1i(u.textureLocation, 0);
  }

  public void setFadeData(List<OverlayState> states) {
    // Only the first four states are kept. An empty list uploads zero pairs.
    fadeCount = Math.min(states.size(), 4);
    int base = 0;
    for (int i = 0; i < fadeCount; i++) {
      OverlayState s = states.get(i);
      int overlayIndex = s.index;
      // Same split as the line renderers: the upper 16 bits, plus 0x020000 when enabled, and then
      // the lower 16 bits. Example: index 5 with enabled set gives 131072 and 5.
      fadeData[base++] = (overlayIndex >>> 16) + (s.enabled ? 0x020000 : 0);
      fadeData[base++] = (overlayIndex & 0xffff);
    }
  }

  public static class FadeUniforms extends ShaderAttribute {
    public int matrixLocation;

    public int dataLocation;

    public int alphaLocation;

    public int textureLocation;

    private final FadeShaders shaders = new FadeShaders();

    private final String[] samplerNames = new String[] {shaders.samplerNames.vertexName, "unused", "unused", shaders.samplerNames.colorName, shaders.samplerNames.alphaName};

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
      FadeLayout layout = this.shaders.layout;
      mvpMatrixLocation = gl.getUniformLocation(program, layout.mvpMatrixName);
      this.matrixLocation = gl.getUniformLocation(program, layout.matrixName);
      this.dataLocation = gl.getUniformLocation(program, layout.dataName);
      this.alphaLocation = gl.getUniformLocation(program, layout.alphaName);
      this.textureLocation = gl.getUniformLocation(program, layout.textureName);
    }
  }
}
