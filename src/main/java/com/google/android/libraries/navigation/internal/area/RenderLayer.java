package com.google.android.libraries.navigation.internal.area;

/**
 * Render layer exposing its buffer id and render order.
 */
public interface RenderLayer {

  /**
   * AreaRenderer returns a value derived from its render pass ids.
   */
  int getBufferId();

  int getRenderOrder();

}
