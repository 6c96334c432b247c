package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/**
 * A data holder class for the number of satellites used in the fix and in view.
 */
@ScopeMarker
public final class SatelliteStatus extends Event {

    /** The number of satellites used in the current solution. */
    public int numUsedInFix;

    /** The number of satellites in view. */
    public int numInView;

    /**
     * Neither count is checked here, so negative values, or more used than in view, print as
     * given.
     */
    @Override
    public String toString() {
        return ae.a(this).a("numUsedInFix", numUsedInFix).a("numInView", numInView).toString();
    }
}
