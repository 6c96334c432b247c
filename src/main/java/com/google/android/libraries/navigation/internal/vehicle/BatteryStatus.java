/*
 * Lists battery states, each carrying a fixed int number that a() returns, plus UNRECOGNIZED at
 * -1, whose number a() refuses to give.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.bb;

public enum BatteryStatus implements bb {
    UNKNOWN_BATTERY_STATUS(0),
    BATTERY_STATUS_CHARGING(1),
    BATTERY_STATUS_DISCHARGING(2),
    BATTERY_STATUS_FULL(3),
    BATTERY_STATUS_NOT_CHARGING(4),
    BATTERY_STATUS_POWER_LOW(5),
    UNRECOGNIZED(-1);
    
    private final int number;
    
    private BatteryStatus(int value) {
        this.number = value;
    }
    
    @Override
    public final int a() {
        // UNRECOGNIZED has no real number, so asking for it throws instead of returning -1.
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
        sb.append(BatteryStatus.class.getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        // This part is skipped for UNRECOGNIZED because a() would throw. BATTERY_STATUS_FULL
        // prints as the class name, '@', its hex identity hash, then " number=3
        // name=BATTERY_STATUS_FULL>".
        if (this != UNRECOGNIZED) {
            sb.append(" number").append("=").append(this.a());
        }
        sb.append(" name").append("=").append(this.name());
        sb.append('>');
        return sb.toString();
    }
    
}
