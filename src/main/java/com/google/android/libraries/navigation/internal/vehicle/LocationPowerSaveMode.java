/*
 * Enumerates location power-save modes numbered 0 to 5, with UNRECOGNIZED set to -1; a() gives the
 * number and toString builds a tagged text form from it.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.bb;

public enum LocationPowerSaveMode implements bb {
    UNKNOWN_LOCATION_POWER_SAVE_MODE(0),
    LOCATION_MODE_NO_CHANGE(1),
    LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF(2),
    LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF(3),
    LOCATION_MODE_FOREGROUND_ONLY(4),
    LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF(5),
    UNRECOGNIZED(-1);
    
    private final int number;
    
    private LocationPowerSaveMode(int value) {
        this.number = value;
    }
    
    @Override
    public final int a() {
        // Throws for UNRECOGNIZED so that its -1 never comes back as if it were a real mode
        // number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.number;
        }
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(LocationPowerSaveMode.class.getName());
        sb.append('@');
        // The hex identity hash is not tied to the constant's number and need not match from one
        // run to the next.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        if (this != UNRECOGNIZED) {
            sb.append(" number").append("=").append(this.a());
        }
        sb.append(" name").append("=").append(this.name());
        sb.append('>');
        return sb.toString();
    }
    
}
