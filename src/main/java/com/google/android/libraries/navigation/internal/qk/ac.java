/*
 * Result codes, each holding a fixed int from 0 to 3 in e.
 */
package com.google.android.libraries.navigation.internal.qk;

public enum ac {
    SUCCESS(0),
    NO_DATA(1),
    VERSION_UPDATE(2),
    FAILURE(3);
    
    public final int e;

    ac(int code) {
        this.e = code;
    }
}
