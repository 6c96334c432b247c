/*
 * Accepts an int only if DisplayMode.forNumber returns a constant for it; the private constructor
 * leaves INSTANCE as the sole instance.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.bd;

final class EnumVerifierTwo implements bd {
  public static final bd INSTANCE = new EnumVerifierTwo();

  private EnumVerifierTwo() {
  }

  @Override
  public final boolean a(int n) {
    return Events.ServiceConfig.DisplayConfig.DisplayMode.forNumber(n) != null;
  }
}
