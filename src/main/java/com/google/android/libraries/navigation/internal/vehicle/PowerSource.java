/*
 * Enumerates power sources numbered 0 to 4 plus UNRECOGNIZED at -1, exposing the number through
 * a() and a text form through toString.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.bb;

public enum PowerSource implements bb {
    UNKNOWN_POWER_SOURCE(0),
    POWER_SOURCE_AC(1),
    POWER_SOURCE_USB(2),
    POWER_SOURCE_WIRELESS(3),
    POWER_SOURCE_UNPLUGGED(4),
    UNRECOGNIZED(-1);
    
    private final int number;
    
    private PowerSource(int value) {
        this.number = value;
    }
    
    @Override
    public final int a() {
        // Throws for UNRECOGNIZED, so code calling a() must rule that constant out first.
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
        sb.append(PowerSource.class.getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        // POWER_SOURCE_USB, for example, prints " number=2 name=POWER_SOURCE_USB" after its hex
        // identity hash. UNRECOGNIZED prints only its name, because a() would throw.
        if (this != UNRECOGNIZED) {
            sb.append(" number").append("=").append(this.a());
        }
        sb.append(" name").append("=").append(this.name());
        sb.append('>');
        return sb.toString();
    }
    
}
