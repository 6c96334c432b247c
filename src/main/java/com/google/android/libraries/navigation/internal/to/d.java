/*
 * Draws the wrapped drawable mirrored left to right inside its own bounds.
 */
package com.google.android.libraries.navigation.internal.to;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class d extends a {
  public d(Drawable drawable) {
    super(drawable);
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // Save and restore keep the flip to this draw call, so later drawing on the same canvas is not
    // mirrored; with bounds 0 to 100, a point at x 10 lands at x 90.
    canvas.save();
    // Mirror horizontally around the center of the bounds.
    canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY());
    super.draw(canvas);
    canvas.restore();
  }
}
