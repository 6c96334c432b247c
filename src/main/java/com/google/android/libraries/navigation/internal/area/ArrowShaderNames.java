package com.google.android.libraries.navigation.internal.area;

/** Vertex attribute names of the fade shader. */
public final class ArrowShaderNames {
  /**
   * These strings must equal the identifiers in the shader source they are looked up in.
   */
  public final String vertexName = "g";
  public final String colorName = "h";
  public final String alphaName = "i";
}
