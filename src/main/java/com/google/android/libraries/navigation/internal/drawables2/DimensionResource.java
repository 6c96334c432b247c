/*
 * Reads a dimension resource by id through the context's resources, giving the raw float value,
 * the integer pixel offset or the integer pixel size.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

public final class DimensionResource extends ResourceRef implements Dimension {

  @Override
  public float resolveFloat(Context context) {
    return context.getResources().getDimension(resId);
  }

  @Override
  public int resolvePixelOffset(Context context) {
    return context.getResources().getDimensionPixelOffset(resId);
  }

  @Override
  public int resolvePixelSize(Context context) {
    // Unlike the offset form, this rounds rather than truncates.
    return context.getResources().getDimensionPixelSize(resId);
  }

  public DimensionResource(int i) {
    super(i);
  }
}
