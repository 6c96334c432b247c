package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

/** Verifies whether an enum value is defined. */
final class ZoomEnumVerifier
    implements bd {

  /** The verifier. */
  public static final bd INSTANCE = new ZoomEnumVerifier();

  private ZoomEnumVerifier() {}

  @Override
  public final boolean a(int number) {
    return StyleTable.StyleTableKind.forNumber(number) != null;
  }
}
