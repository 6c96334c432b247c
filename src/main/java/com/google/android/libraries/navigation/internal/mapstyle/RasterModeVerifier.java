/*
 * Answers whether an int is a MapStyle.StylerFeature number by calling StylerFeature.forNumber and
 * treating a null result as false, through one shared INSTANCE whose constructor is private.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts exactly the numbers that MapStyle.StylerFeature defines.
final class RasterModeVerifier implements bd {
  public static final bd INSTANCE = new RasterModeVerifier();

  private RasterModeVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return
        MapStyle.StylerFeature.forNumber(number) != null;
  }
}
