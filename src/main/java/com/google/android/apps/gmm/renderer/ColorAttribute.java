/*
 * Supplies a shader with a constant RGBA color and an opacity. The setters overwrite the color
 * array and mark the scene dirty only while the property is live. apply() then writes the opacity,
 * the texture unit, the first layer's transform and the color, using uniform locations that the
 * nested spec looks up once its program exists.
 */
package com.google.android.apps.gmm.renderer;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.zt.ak;

/** Shader property that supplies a constant color and an opacity. */
public final class ColorAttribute extends Property
    implements com.google.android.libraries.navigation.internal.ly.a {
  /**
   * Starts white through the public constructor, and the constructors copy into it rather than
   * keep the caller's array.
   */
  private final float[] color = new float[4];
  /**
   * Read into the opacity uniform on each apply; assigning it directly marks nothing dirty.
   */
  public float opacity = 0.0F;

  private ColorAttribute(Class<? extends ShaderAttribute> specType, float[] color) {
    super(specType);
    System.arraycopy(color, 0, this.color, 0, 4);
  }

  /** Sets the color to white with the given alpha. */
  @Override
  public final void a(float value) {
    if (this.isLive()) {
      DirtyFlags.markDirty(DirtyFlags.UPDATE);
    }

    this.color[0] = 1.0F;
    this.color[1] = 1.0F;
    this.color[2] = 1.0F;
    this.color[3] = value;
  }

  public final void setColor(float r, float g, float b, float a) {
    if (this.isLive()) {
      DirtyFlags.markDirty(DirtyFlags.UPDATE);
    }

    this.color[0] = r;
    this.color[1] = g;
    this.color[2] = b;
    this.color[3] = a;
  }

  private ColorAttribute(Class<? extends ShaderAttribute> specType) {
    this(specType, new float[]{1.0F, 1.0F, 1.0F, 1.0F});
  }

  public ColorAttribute() {
    this(ColorAttributeSpec.class);
  }

  @Override
  protected final void apply(
      GlContext c, RenderItem o, CameraState cs, float[] op, float[] mv, float[] p) {
    super.apply(c, o, cs, op, mv, p);
    ColorAttributeSpec ms = ak.a((ColorAttributeSpec) this.spec);
    // The sampler reads texture unit 0.
    GLES20.glUniform1i(ms.textureLocation, 0);
    GLES20.glUniform1f(ms.opacityLocation, this.opacity);
    // Only layer 0's transform is used; with no layer, the matrix uniform keeps whatever value it
    // last had.
    RenderLayer2 l = o.getLayer(0);

    if (l != null) {
      c.setUniformMatrix(ms.matrixLocation, 1, false, l.transform.a, 0);
    }

    // Index 2 matches the position of the color name in the spec's attribute list.
    c.setVertexAttrib(2, this.color, 0);
  }

  public static class ColorAttributeSpec extends ShaderAttribute {
    public int matrixLocation;
    public int textureLocation;
    public int opacityLocation;
    private final ProgramNames programNames = new ProgramNames();
    private final String[] attributeNames;

    public ColorAttributeSpec() {
      ColorShaderNames names = this.programNames.attributeNames;
      // apply() writes the color to index 2, so the color name must stay third in this array.
      this.attributeNames =
          new String[]{
            names.positionAttribute, "unused", names.colorAttribute, names.textureCoordAttribute
          };
    }

    @Override
    public final String[] getAttributeNames() {
      return this.attributeNames;
    }

    @Override
    public final String getVertexShader() {
      return this.programNames.vertexShader;
    }

    @Override
    public final String getFragmentShader() {
      return this.programNames.fragmentShader;
    }

    @Override
    protected final void initLocations(GlContext c, int programId) {
      TextureUniformNames n = this.programNames.uniformNames;
      this.attributeLocation = c.getUniformLocation(programId, n.baseUniformName);
      this.matrixLocation = c.getUniformLocation(programId, n.matrixUniformName);
      this.textureLocation = c.getUniformLocation(programId, n.textureUniformName);
      this.opacityLocation = c.getUniformLocation(programId, n.opacityUniformName);
    }
  }
}
