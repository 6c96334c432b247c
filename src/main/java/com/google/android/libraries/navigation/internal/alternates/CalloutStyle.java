/*
 * Extends the maneuver step data with a CalloutLabel built from the callout rect, the position and
 * a separate label fix, and adds a static test of whether a fix's maneuver type counts as
 * turn-like.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.zv.ew;

public final class CalloutStyle extends ManeuverStepBuilder {

    /**
     * isTurnLike matches only these three maneuver types, so adding one here widens that test.
     */
    private static final ew<ManeuverType> TURN_TYPES =
            ew.a(
                    ManeuverType.TURN,
                    ManeuverType.PEDESTRIAN_OVERPASS_UNDERPASS,
                    ManeuverType.PEDESTRIAN_ACCESS_PATH);
    public final CalloutLabel labelInfo;

    public CalloutStyle(
            LatLng2 latLng,
            LocationFix locationFix,
            Rect callOutSize,
            String title,
            LocationFix locationLabelFix,
            boolean isSelected) {
        super(latLng, locationFix, title, isSelected);
        // The label uses the same latLng given to the superclass but its own label fix, and is
        // fixed once at construction.
        labelInfo = CalloutLabel.create(callOutSize, latLng, locationLabelFix);
    }

    public static boolean isTurnLike(LocationFix locationFix) {
        return TURN_TYPES.contains(locationFix.maneuverType);
    }
}
