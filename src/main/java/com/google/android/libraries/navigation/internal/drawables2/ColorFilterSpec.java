/*
 * Tints the base drawable with a Porter-Duff filter whose color comes from a color spec, and
 * reuses one cached filter until the resolved color changes.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ColorFilterSpec extends DrawableSpec {

  private final DrawableSpec base;
  private final PorterDuff.Mode mode;
  private final ColorSpec color;
  private int lastColor;
  private ColorFilter colorFilter;

  public ColorFilterSpec(DrawableSpec drawableSpec, ColorSpec colorSpec, PorterDuff.Mode mode) {
    super(new Object[]{drawableSpec, colorSpec, mode});
    this.base = drawableSpec;
    this.color = colorSpec;
    this.mode = mode;
  }

  private final ColorFilter getColorFilter(Context context) {
    int colorInt = this.color.getColor(context);
    // The null check covers the first call, where the default lastColor of 0 could otherwise match
    // a resolved color of 0.
    if (this.colorFilter == null || colorInt != this.lastColor) {
      this.colorFilter = new PorterDuffColorFilter(colorInt, this.mode);
      this.lastColor = colorInt;
    }
    return this.colorFilter;
  }

  @Override
  public final Drawable getDrawable(Context context) {
    Drawable drawable = this.base.getDrawable(context);
    // Mutates first so the filter lands on this drawable's own state, not on state shared with
    // other drawables from the same source.
    drawable.mutate();
    drawable.setColorFilter(getColorFilter(context));
    return drawable;
  }
}
