/*
 * Derives a color from a base color spec by scaling its alpha. The plain color, the single-color
 * state list and the inherited drawable all go through getAlphaColor.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.ColorStateList;

final class AlphaColorSpec extends ColorSpec {

  private final ColorSpec base;
  private final float alpha;

  AlphaColorSpec(Object[] objArr, ColorSpec colorSpec, float f) {
    super(objArr);
    this.base = colorSpec;
    this.alpha = f;
  }

  // Keeps the RGB bits and scales the alpha channel by the factor.
  private final int getAlphaColor(Context context) {
    int baseColor = this.base.getColor(context);
    // Example: base alpha 200 and factor 0.5 give 100; the int cast truncates any fraction.
    return (baseColor & 16777215) | ((int) (this.alpha * (baseColor >>> 24)) << 24);
  }

  @Override
  public final int getColor(Context context) {
    return getAlphaColor(context);
  }

  @Override
  public final ColorStateList getColorStateList2(Context context) {
    return ColorStateList.valueOf(getAlphaColor(context));
  }
}
