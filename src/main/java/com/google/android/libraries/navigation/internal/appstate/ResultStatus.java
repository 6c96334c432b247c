/*
 * Maps the four result statuses to fixed ints and back. a() and value give the number, forNumber
 * turns a number into a constant or null, and internalValueMap supplies StatusVerifier, which
 * accepts a number when forNumber finds one.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum ResultStatus implements bb {
    UNKNOWN_STATUS(0),
    SUCCESS(1),
    ERROR(2),
    CANCEL(3),
    ;

    public final int value;

    private ResultStatus(int value) {
        this.value = value;
    }

    public static bd internalValueMap() {
        return StatusVerifier.INSTANCE;
    }

    @Override
    public final int a() {
        return this.value;
    }

    @Override
    public final String toString() { return "<" + ResultStatus.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">"; }

    public static ResultStatus forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_STATUS;
            case 1:
                return SUCCESS;
            case 2:
                return ERROR;
            case 3:
                return CANCEL;
            default:
                // Any number outside 0..3, negative numbers included, yields null, which
                // StatusVerifier turns into false.
                return null;
        }
    }
}
