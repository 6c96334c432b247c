package com.google.android.libraries.navigation.internal.area;

/** Shader variable names looked up by {@link BatchRenderer}. */
public final class LineShaderNames {
  /**
   * BatchUniforms binds these as the matrix, style data and zoom uniforms, in that order.
   */
  public final String vertexName = "b";
  public final String colorName = "c";
  public final String alphaName = "d";
}
