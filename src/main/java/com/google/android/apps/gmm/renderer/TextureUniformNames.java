/*
 * Holds the uniform names ColorAttributeSpec uses to look up locations in its linked program.
 */
package com.google.android.apps.gmm.renderer;

public final class TextureUniformNames {
  public final String baseUniformName = "c";
  public final String matrixUniformName = "d";
  public final String textureUniformName = "h";
  public final String opacityUniformName = "i";
}
