/*
 * Accepts an int only if AltitudeModel.forNumber maps it to a constant: 0, 1 and 2 pass, any other
 * number fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class AltitudeModelVerifier
    implements bd
{
  public static final bd INSTANCE = new AltitudeModelVerifier();

  private AltitudeModelVerifier() {}

  @Override
  public final boolean a(int number) {
    return RoadSegmentElevation.AltitudeModel.forNumber(number) != null;
  }
}
