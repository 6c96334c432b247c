/*
 * Holds two volatile flags, ready and speaking, so a write on one thread is visible to reads on
 * others.
 */
package com.google.android.libraries.navigation.internal.uw;

public final class StateFlags {
    public volatile boolean ready;
    public volatile boolean speaking;
}
