package com.google.android.libraries.navigation.internal.area;

/** Vertex attribute names of the batch shader. */
public final class TextureShaderNames {
  /**
   * These strings must equal the identifiers in the shader source they are looked up in.
   */
  public final String vertexName = "e";
  public final String textureName = "f";
}
