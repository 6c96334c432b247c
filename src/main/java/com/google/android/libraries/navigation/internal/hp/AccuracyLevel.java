/*
 * Accuracy grades with fixed int codes; callers pass value on, not the constant.
 */
package com.google.android.libraries.navigation.internal.hp;

public enum AccuracyLevel {
    HIGH(0),
    MEDIUM(1),
    LOW(2),
    UNRELIABLE(3),
    UNKNOWN(4),
    PRECISE(5);
    
    public final int value;

    AccuracyLevel(int i) {
        this.value = i;
    }
}
