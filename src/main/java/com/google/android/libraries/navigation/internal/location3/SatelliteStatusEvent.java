package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/**
 * An event for communicating the current satellite status.
 */
@ScopeMarker
public class SatelliteStatusEvent extends Event {
  /** The number of satellites used to obtain the most recent fix. */
  public final int numUsedInFix;

  /** Whether the position may come from dead reckoning. */
  public final boolean maybeDR;

  public SatelliteStatusEvent(int numUsedInFix, boolean maybeDR) {
    this.numUsedInFix = numUsedInFix;
    this.maybeDR = maybeDR;
  }

  @Override
  public boolean equals(Object object) {
    // instanceof also returns false for null.
    if (!(object instanceof SatelliteStatusEvent)) {
      return false;
    }
    SatelliteStatusEvent that = (SatelliteStatusEvent) object;
    // Both fields are compared; hashCode stays consistent with
    // this.
    return this.numUsedInFix == that.numUsedInFix && this.maybeDR == that.maybeDR;
  }

  @Override
  public int hashCode() {
    return numUsedInFix;
  }

  @Override
  public String toString() {
    return ae.a(this)
        .a("numUsedInFix", numUsedInFix)
        .a("maybeDR", maybeDR)
        .toString();
  }
}
