/*
 * Enumerates navigation states with numbers 0 to 4 and UNRECOGNIZED at -1. It converts both ways:
 * a() goes from constant to number, and fromNumber goes from number back to constant.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.bb;

public enum NavigationStatus implements bb {
    UNKNOWN_NAVIGATION_STATUS(0),
    NO_GUIDANCE(1),
    ENROUTE_TO_DESTINATION(2),
    OFF_ROUTE(3),
    ARRIVED_AT_DESTINATION(4),
    UNRECOGNIZED(-1);
    
    private final int number;
    
    private NavigationStatus(int value) {
        this.number = value;
    }
    
    @Override
    public final int a() {
        // No number exists for UNRECOGNIZED, so this throws rather than hand back -1.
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
        sb.append(NavigationStatus.class.getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        // Left out for UNRECOGNIZED because calling a() on it would throw.
        if (this != UNRECOGNIZED) {
            sb.append(" number").append("=").append(this.a());
        }
        sb.append(" name").append("=").append(this.name());
        sb.append('>');
        return sb.toString();
    }
    
    /**
     * Returns null, not UNRECOGNIZED, for any value outside 0 to 4. For example, fromNumber(3)
     * gives OFF_ROUTE, while fromNumber(-1) and fromNumber(5) both give null, so callers must
     * check.
     */
    public static NavigationStatus fromNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_NAVIGATION_STATUS;
            case 1:
                return NO_GUIDANCE;
            case 2:
                return ENROUTE_TO_DESTINATION;
            case 3:
                return OFF_ROUTE;
            case 4:
                return ARRIVED_AT_DESTINATION;
            default:
                return null;
        }
    }
    
}
