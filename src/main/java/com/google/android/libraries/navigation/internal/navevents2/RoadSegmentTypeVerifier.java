/*
 * Accepts an int only if RoadSegmentSummary.SegmentEntry.RoadSegmentType.forNumber returns
 * non-null for it; the private constructor leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class RoadSegmentTypeVerifier
    implements bd
{
  public static final bd INSTANCE = new RoadSegmentTypeVerifier();

  private RoadSegmentTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return RoadSegmentSummary.SegmentEntry.RoadSegmentType.forNumber(number) != null;
  }
}
