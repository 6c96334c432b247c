// Stand-in for TrueTime (not served): whether an SNTP exchange through TrueTimeRx has succeeded.
package com.instacart.library.truetime;

public class TrueTime {
    static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }
}
