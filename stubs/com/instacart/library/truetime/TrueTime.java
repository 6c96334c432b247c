// Stand-in for TrueTime (not served): whether TrueTimeRx has answered once.
package com.instacart.library.truetime;

public class TrueTime {
    static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }
}
