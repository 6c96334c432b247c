/*
 * Stateless singleton: a(int) is true only when ClosureReason.forNumber finds a constant, that is,
 * for 0 through 10; 11 fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ClosureReasonVerifier implements bd {
  private ClosureReasonVerifier() {
  }

  public static final bd INSTANCE = new ClosureReasonVerifier();

  @Override
  public final boolean a(int number) {
    return PlaceStatus.ClosureInfo.ClosureReason.forNumber(number) != null;
  }
}
