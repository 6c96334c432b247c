package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts only numbers that belong to a known GeometryType.
final class GeometryTypeVerifier implements bd {
  public static final bd INSTANCE = new GeometryTypeVerifier();

  @Override
  public final boolean a(int number) {
    return MapMetrics.GeometryEvent.GeometryType.forNumber(number) != null;
  }

  private GeometryTypeVerifier() {}
}
