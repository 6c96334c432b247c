/*
 * Checks integers against ServiceCapability: a(n) is true only when forNumber(n) finds a constant,
 * through one shared INSTANCE with no state.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.bd;

final class EnumVerifierOne implements bd {
  public static final bd INSTANCE = new EnumVerifierOne();

  private EnumVerifierOne() {
  }

  @Override
  public final boolean a(int n) {
    return Events.ServiceConfig.ServiceCapability.forNumber(n) != null;
  }
}
