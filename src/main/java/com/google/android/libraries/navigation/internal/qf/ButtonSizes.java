package com.google.android.libraries.navigation.internal.qf;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.b;

/** Standard button sizes. */
public final class ButtonSizes {
  /**
   * The "standard" button size, which is larger on screens that are at least 360dp wide.
   */
  public static final ag standardSize =
      new ScaledButtonSize(
          b.a(48.0),
          b.a(72.0),
          360);
  private static final ag smallSize = b.a(48.0);
  private static final ag mediumSize = b.a(64.0);
  private static final ag extraSmallSize = b.a(32.0);
  private static final ag modSmallSize = b.a(38.0);
  /**
   * On a device exactly 360dp wide this picks its wide 48 size, while largeAdaptive and
   * extraLargeAdaptive, which switch at 361, still pick their compact 52 and 56 sizes.
   */
  private static final ag smallAdaptive =
      new ScaledButtonSize(
          b.a(36.0), b.a(48.0), 360);
  private static final ag mediumAdaptive =
      new ScaledButtonSize(
          b.a(36.0), b.a(56.0), 360);
  private static final ag largeAdaptive =
      new ScaledButtonSize(
          b.a(52.0), b.a(56.0), 361);
  public static final ag extraLargeAdaptive =
      new ScaledButtonSize(
          b.a(56.0), b.a(64.0), 361);

  /**
   * Each ButtonSize constant needs a case here, or the call falls through to the exception. A null
   * argument fails in the switch itself with a NullPointerException.
   */
  public static ag sizeFor(ButtonSize requestedSize) {
    switch (requestedSize) {
      case MOD_SMALL:
        return modSmallSize;
      case SMALL:
        return extraSmallSize;
      case MEDIUM:
        return smallAdaptive;
      case LARGE:
        return mediumAdaptive;
      case EXTRA_LARGE:
        return largeAdaptive;
    }
    throw new IllegalStateException("Unknown button size: " + requestedSize);
  }

  /**
   * The 361dp threshold means a 360dp device is not large, although standardSize already uses its
   * 72 size there.
   */
  public static boolean isLargeScreen(Context context) {
    return isScreenWidthAtLeast(context, 361);
  }

  /**
   * Returns true iff the current device has at least the given minimum screen width, specified in
   * dp. This is not affected by orientation.
   */
  public static boolean isScreenWidthAtLeast(Context context, int minWidthDp) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= minWidthDp;
  }
}
