/*
 * Holds the position, normal and texture coordinate attribute names that a shader program binds.
 */
package com.google.android.apps.gmm.renderer;

public final class VertexAttributeNames {
  public final String positionAttribute = "g";
  public final String normalAttribute = "h";
  public final String texCoordAttribute = "i";
}
