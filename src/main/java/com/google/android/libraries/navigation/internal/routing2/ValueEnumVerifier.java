/*
 * Checks through one shared instance whether ValueEnumHolder.Value.forNumber returns a non-null
 * result for the given int.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ValueEnumVerifier implements bd {
  public static final bd instance = new ValueEnumVerifier();

  private ValueEnumVerifier() {}

  @Override
  public final boolean a(int number) {
    return ValueEnumHolder.Value.forNumber(number) != null;
  }
}
