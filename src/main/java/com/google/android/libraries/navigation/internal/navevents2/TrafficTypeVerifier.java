/*
 * Accepts an int only if TrafficType.forNumber maps it: 0 through 4 pass and any other number
 * fails; the private constructor keeps INSTANCE the sole object.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TrafficTypeVerifier
    implements bd
{
  public static final bd INSTANCE = new TrafficTypeVerifier();

  private TrafficTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return RoadSegmentDetails.RoadSegmentTraffic.TrafficType.forNumber(number) != null;
  }
}
