package com.google.android.libraries.navigation.internal.qf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

/** View-related helpers. */
public final class ViewUtils {
  /**
   * Sets the visibility of {@code view} if it differs from the current one.
   *
   * @return whether visibility was changed.
   */
  private static boolean setVisibilityIfChanged(View view, int visibility) {
    // A null view counts as unchanged.
    if (view == null) {
      return false;
    }

    if (view.getVisibility() != visibility) {
      view.setVisibility(visibility);
      return true;
    } else {
      return false;
    }
  }

  public static boolean setVisible(View view, boolean isVisible) {
    // Hiding uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    return setVisibilityIfChanged(view, isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Takes a {@link BitmapDrawable} snapshot of the view.
   */
  public static BitmapDrawable snapshot(View view) {
    // An UNSPECIFIED spec lets the view take its own preferred size regardless of any parent. The
    // layout call gives it bounds at the origin before drawing. Bitmap.createBitmap throws if the
    // measured width or height is 0.
    int specMode = View.MeasureSpec.UNSPECIFIED;
    int specSize = View.MeasureSpec.makeMeasureSpec(0, specMode);
    view.measure(specSize, specSize);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    Bitmap bitmap =
        Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    // Without a density, the bitmap is not rescaled for the screen when drawn.
    bitmap.setDensity(Bitmap.DENSITY_NONE);
    // Pixels the view does not paint stay see-through.
    bitmap.eraseColor(Color.TRANSPARENT);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return new BitmapDrawable(bitmap);
  }

  /**
   * Gets whether the {@code view}'s visibility property is set to be visible. Doesn't take its
   * ancestors into account.
   */
  public static boolean isVisible(View view) {
    if (view == null) {
      return false;
    } else {
      return view.getVisibility() == View.VISIBLE;
    }
  }

  public static boolean isLayoutRtl(View view) {
    return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  public static void setEndMargin(View view, int margin) {
    // This throws ClassCastException if the view's params are not MarginLayoutParams.
    // setLayoutParams, which requests a new layout, runs only when the margin actually differs.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (params.getMarginEnd() != margin) {
      params.setMarginEnd(margin);
      view.setLayoutParams(params);
    }
  }
}
