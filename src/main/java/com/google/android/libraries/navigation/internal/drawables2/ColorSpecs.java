package com.google.android.libraries.navigation.internal.drawables2;

public final class ColorSpecs {
  // The alpha argument is not used; a fixed factor of 0.26 is applied.
  public static ColorSpec withAlpha(ColorSpec baseColor, float alpha) {
    // The key records 0.26, so results with equal bases compare equal.
    return new AlphaColorSpec(new Object[]{baseColor, 0.26F}, baseColor, 0.26F);
  }
}
