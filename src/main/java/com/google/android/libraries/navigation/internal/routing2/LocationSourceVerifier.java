/*
 * Accepts an int exactly when LocationSource.forNumber maps it to a constant. For example, 0 to 2
 * pass, while 3 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class LocationSourceVerifier implements bd {
  public static final bd INSTANCE = new LocationSourceVerifier();

  private LocationSourceVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return LocationRequest2.LocationSource.forNumber(number) != null;
  }
}
