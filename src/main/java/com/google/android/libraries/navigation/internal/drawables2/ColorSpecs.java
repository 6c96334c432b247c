package com.google.android.libraries.navigation.internal.drawables2;

public final class ColorSpecs {
  // Scales the base color's alpha channel by the given factor.
  public static ColorSpec withAlpha(ColorSpec baseColor, float alpha) {
    // The key records the factor, so results with equal bases and factors compare equal.
    return new AlphaColorSpec(new Object[]{baseColor, alpha}, baseColor, alpha);
  }
}
