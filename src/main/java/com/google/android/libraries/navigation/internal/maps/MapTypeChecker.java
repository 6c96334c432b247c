/*
 * Accepts an int exactly when MapConfig.MapType.forNumber returns a constant, so 0 to 9 pass and
 * 10 fails. INSTANCE is shared.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.bd;

final class MapTypeChecker implements bd {
  @Override
  public final boolean a(int number) {
    return MapConfig.MapType.forNumber(number) != null;
  }

  public static final bd INSTANCE = new MapTypeChecker();

  private MapTypeChecker() {
  }
}
