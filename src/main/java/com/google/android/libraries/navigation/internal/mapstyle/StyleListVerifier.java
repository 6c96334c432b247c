/*
 * Answers whether an int is a RasterSettings.RasterMode number, 0 through 6, by checking that
 * RasterMode.forNumber returns non-null; RasterMode.getVerifier hands out its single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts exactly the numbers that RasterSettings.RasterMode defines.
final class StyleListVerifier implements bd {
  public static final bd INSTANCE = new StyleListVerifier();

  private StyleListVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return
        RasterSettings.RasterMode.forNumber(number) != null;
  }
}
