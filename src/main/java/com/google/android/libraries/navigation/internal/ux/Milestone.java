/*
 * Holds a milestone record made of a PlayState, a LocationFix unit, an integer limit and a label,
 * all final and set once by the constructor.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.uw.PlayState;

public class Milestone {
    public final PlayState state;
    public final LocationFix unit;
    public final int limit;
    public final String label;

    public Milestone(PlayState state,
                     LocationFix unit,
                     int magnitude,
                     int limit,
                     String label) {
        this.state = state;
        this.unit = unit;
        this.limit = limit;
        this.label = label;
    }
}
