/*
 * Builds a marker drawable by putting an oval layer, made by MarkerShapes.createOvalDrawable from
 * the stored color and shadow size, beneath the drawable of the wrapped z.
 */
package com.google.android.libraries.navigation.internal.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;

final class OvalLayerMarker extends z {

  private final r color;
  private final ag size;
  private final z baseDrawable;

  OvalLayerMarker(Object[] elements, r color, ag size, z baseDrawable) {
    // MarkerShapes.wrapWithShadow passes base, color and size here as the elements.
    super(elements);
    this.color = color;
    this.size = size;
    this.baseDrawable = baseDrawable;
  }

  @Override
  public final Drawable a(Context context) {
    Drawable layer = MarkerShapes.createOvalDrawable(context, color, size);
    // LayerDrawable paints in array order, so the wrapped drawable, built anew on each call, sits
    // on top of the oval.
    return new LayerDrawable(new Drawable[] {layer, baseDrawable.a(context)});
  }
}
