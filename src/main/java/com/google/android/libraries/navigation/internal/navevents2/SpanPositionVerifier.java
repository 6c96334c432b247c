/*
 * Accepts an int only if SpanPosition.forNumber maps it: 0, 1 and 2 pass and any other number
 * fails; INSTANCE is the only object.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class SpanPositionVerifier
    implements bd
{
  public static final bd INSTANCE = new SpanPositionVerifier();

  private SpanPositionVerifier() {}

  @Override
  public final boolean a(int number) {
    return RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.SpanPosition.forNumber(number) != null;
  }
}
