/*
 * Base location filter whose satellite updates come from a status object, passing -1 in place of
 * the count the car filter supplies.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location3.ab;
import com.google.android.libraries.navigation.internal.qj.c;

public final class NavigationAdapter extends BaseLocationFilter {
    public NavigationAdapter(com.google.android.libraries.navigation.internal.ne.e_2 configSettings, com.google.android.libraries.navigation.internal.tj.a clock, c sessionRecorder) {
        super(configSettings, clock, sessionRecorder);
    }

    /**
     * Field a goes first and field b third, with -1 in the middle slot.
     */
    public final void onUpdate(ab satelliteStatus) {
        super.onSatelliteUpdate(satelliteStatus.a, -1, satelliteStatus.b);
    }
}
