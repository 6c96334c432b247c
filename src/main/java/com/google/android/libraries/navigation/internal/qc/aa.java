package com.google.android.libraries.navigation.internal.qc;

import java.util.EnumMap;

/** Returns the parameter map held by the given {@link y}. */
final class aa implements com.google.android.libraries.navigation.internal.ms.a {
  private final y a;

  @Override
  public final EnumMap a() {
    // Reads the map through the delegate's a_5 field on every call, so callers see its current
    // contents.
    return a.a_5.a();
  }

  aa(y delegate) {
    this.a = delegate;
  }
}
