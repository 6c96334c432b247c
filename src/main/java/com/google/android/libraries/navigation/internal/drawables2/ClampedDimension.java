/*
 * Resolves the fallback dimension and holds it between a lower and an upper bound, resolving all
 * three again from the context on every call.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

final class ClampedDimension extends DimensionGroup {

  private final Dimension cap;
  private final Dimension floor;
  private final Dimension fallback;

  ClampedDimension(Object[] objArr, Dimension dimension, Dimension dimension2, Dimension dimension3) {
    super(objArr);
    this.cap = dimension;
    this.floor = dimension2;
    this.fallback = dimension3;
  }

  @Override
  public final float resolveFloat(Context context) {
    // Example: cap 10, floor 4 and fallback 12 give 10; fallback 2 gives 4; if floor exceeds cap,
    // cap wins.
    return Math.min(this.cap.resolveFloat(context), Math.max(this.floor.resolveFloat(context), this.fallback.resolveFloat(context)));
  }
}
