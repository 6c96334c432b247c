/*
 * A dimension that picks one of four dimensions by night mode and primary variant, then resolves
 * the chosen one. The constructor order is day primary, day other, night primary, night other.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

public final class ResponsiveDimension extends ThemedValue<Dimension> implements Dimension {

  @Override
  public final float resolveFloat(Context context) {
    return selectValue(context).resolveFloat(context);
  }

  @Override
  public final int resolvePixelOffset(Context context) {
    return selectValue(context).resolvePixelOffset(context);
  }

  @Override
  public final int resolvePixelSize(Context context) {
    return selectValue(context).resolvePixelSize(context);
  }

  private ResponsiveDimension(Dimension dim, Dimension dim2, Dimension dim3, Dimension dim4) {
    super(dim, dim2, dim3, dim4);
  }

  public static ResponsiveDimension ofLightDark(Dimension light, Dimension dark) {
    // Day uses light for both variants, and night uses dark for both.
    return new ResponsiveDimension(light, light, dark, dark);
  }

  public static ResponsiveDimension ofDp(double baseSize, double standardBonus, double compactBaseSize, double compactBonus) {
    // Arguments map in order to day primary, day other, night primary and night other.
    return new ResponsiveDimension(
        FixedDimension.ofDp(baseSize),
        FixedDimension.ofDp(standardBonus),
        FixedDimension.ofDp(compactBaseSize),
        FixedDimension.ofDp(compactBonus));
  }
}
