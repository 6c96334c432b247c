/*
 * Builds a marker drawable by putting a rounded rect layer, made by
 * MarkerShapes.createRoundRectDrawable from the stored color, corner radius and shadow size,
 * beneath the drawable of the wrapped z.
 */
package com.google.android.libraries.navigation.internal.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;

final class RoundRectLayerMarker extends z {

  private final r color;
  private final ag cornerRadius;
  private final ag shadowSize;
  private final z baseDrawable;

  RoundRectLayerMarker(Object[] elements, r color, ag cornerRadius,
      ag shadowSize, z baseDrawable) {
    // MarkerShapes.wrapWithLayers passes base, color and corner radius here, but not the shadow
    // size.
    super(elements);
    this.color = color;
    this.cornerRadius = cornerRadius;
    this.shadowSize = shadowSize;
    this.baseDrawable = baseDrawable;
  }

  @Override
  public final Drawable a(Context context) {
    Drawable layer = MarkerShapes.createRoundRectDrawable(context, color, cornerRadius, shadowSize);
    // LayerDrawable paints in array order, so the wrapped drawable covers the rounded rect.
    return new LayerDrawable(new Drawable[] {layer, baseDrawable.a(context)});
  }
}
