/*
 * Wraps a compact and a wide size with a smallest-screen-width threshold in dp, and forwards each
 * of the three size queries to whichever one the current context selects.
 */
package com.google.android.libraries.navigation.internal.qf;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawables2.ag;

/**
 * A dimension that switches between a compact and large size based on screen width.
 */
final class ScaledButtonSize implements ag {
  private final ag compactSize;
  private final ag wideSize;
  private final int minWidthDp;

  ScaledButtonSize(ag compactSize, ag wideSize, int minWidthDp) {
    this.compactSize = compactSize;
    this.wideSize = wideSize;
    this.minWidthDp = minWidthDp;
  }

  /**
   * Chosen again on every call from the context's configuration; with a threshold of 360, a
   * smallest width of 360 picks the wide size and 359 picks the compact one.
   */
  private ag pick(Context context) {
    return ButtonSizes.isScreenWidthAtLeast(context, minWidthDp) ? wideSize : compactSize;
  }

  @Override
  public float a(Context context) {
    return pick(context).a(context);
  }

  @Override
  public int b(Context context) {
    return pick(context).b(context);
  }

  @Override
  public int c(Context context) {
    return pick(context).c(context);
  }
}
