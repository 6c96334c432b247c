/*
 * Wraps a drawable with the same inset on all four sides while telling layout code that it
 * contributes no padding.
 */
package com.google.android.libraries.navigation.internal.drawables;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An InsetDrawable that reports no padding.
 */
@Deprecated
final class NoPaddingInsetDrawable extends InsetDrawable {
  public NoPaddingInsetDrawable(Drawable drawable, int inset) {
    super(drawable, inset);
  }

  @Override
  public final boolean getPadding(Rect padding) {
    // Returns false without writing anything into the given rect.
    return false;
  }
}
