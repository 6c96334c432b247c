package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

/** Verifies whether an enum value is defined. */
final class PlacementRateVerifier
    implements bd {

  /** The verifier. */
  public static final bd INSTANCE = new PlacementRateVerifier();

  private PlacementRateVerifier() {}

  @Override
  public final boolean a(int number) {
    return ZoomPlacementConfig.PlacementRate.forNumber(number) != null;
  }
}
