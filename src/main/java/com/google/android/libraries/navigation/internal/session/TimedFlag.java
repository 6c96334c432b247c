/*
 * Pairs a boolean with a long timestamp, both final and stored exactly as passed.
 */
package com.google.android.libraries.navigation.internal.session;

public class TimedFlag {
    public final boolean flag;
    public final long timestamp;

    public TimedFlag(boolean flag, long timestamp) {
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
