/*
 * A fixed color that ignores the context; the color is also the equality key, so two constants
 * with the same value compare equal.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorConstant extends ColorSpec {

  private final int color;

  private ColorConstant(int color) {
    super(new Object[]{color});
    this.color = color;
  }

  public static ColorConstant of(int color) {
    return new ColorConstant(color);
  }

  @Override
  public final int getColor(Context context) {
    return this.color;
  }

  @Override
  public final ColorStateList getColorStateList2(Context context) {
    // Single-color list, so every state resolves to the same value.
    return ColorStateList.valueOf(this.color);
  }
}
