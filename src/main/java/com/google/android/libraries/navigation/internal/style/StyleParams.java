package com.google.android.libraries.navigation.internal.style;

/**
 * Parameters of a {@link StyleView}.
 */
public final class StyleParams {

  /**
   * Creates a new style parameter set with the given option values.
   *
   * @param alpha transparency
   * @param color color
   * @param strokeWidth stroke width
   */
  public StyleParams(float alpha, int color, float strokeWidth) {
  }
}
