package com.google.android.libraries.navigation.internal.eventlog;

/**
 * Holds the first non-null value it is given.
 */
public final class NullableIntegerHolder {
    private Integer value = null;

    public final synchronized Integer getValue() {
        return this.value;
    }

    /** Stores the value only if none has been stored yet. */
    public final synchronized void setValue(Integer i) {
        // A null argument leaves the holder empty, so a later call can still set it.
        if (this.value == null) {
            this.value = i;
        }
    }
}
