/*
 * Orientation sources with fixed int codes: 0 for compass, 1 for GPS bearing.
 */
package com.google.android.libraries.navigation.internal.hp;

public enum OrientationSource {
    COMPASS_ORIENTATION(0),
    GPS_BEARING(1);
    
    public final int value;

    OrientationSource(int i) {
        this.value = i;
    }
}
