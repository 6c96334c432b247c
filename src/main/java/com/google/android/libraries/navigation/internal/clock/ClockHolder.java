/*
 * Keeps one shared ClockFactory, created once when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.clock;

public final class ClockHolder {
    public static final ClockFactory INSTANCE;

    static {
        INSTANCE = new ClockFactory();
    }
}
