/*
 * Holds the uniform names the static mesh program looks up; each must match a uniform in that
 * program's shader source.
 */
package com.google.android.apps.gmm.renderer;

public final class ShaderUniformNames {
  public final String modelViewUniform = "c";
  public final String normalUniform = "d";
  public final String projectionUniform = "e";
  public final String eyePositionUniform = "f";
  public final String textureUniform = "j";
}
