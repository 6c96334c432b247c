/*
 * Accepts an int only when TripState.forNumber maps it, so 0 through 8 pass while 9 or -1 fail; it
 * is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripStateVerifier implements bd {
  public static final bd INSTANCE = new TripStateVerifier();

  private TripStateVerifier() {}

  @Override
  public final boolean a(int number) {
    return SessionState.Trip.TripState.forNumber(number) != null;
  }
}
