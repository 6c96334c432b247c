/*
 * Accepts a number only when LoggingConfig.Destination.forNumber maps it to a constant, so 1
 * through 5 pass and 0 or 6 fail. INSTANCE is the one shared checker, and the private constructor
 * blocks others.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class DestinationVerifier implements bd {
  public static final bd INSTANCE = new com.google.android.libraries.navigation.internal.routing2.DestinationVerifier();
  private DestinationVerifier() {}
  @Override
  public final boolean a(int number) {
    return LoggingConfig.Destination.forNumber(number) != null;
  }
}
