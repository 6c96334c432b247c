// Stand-in for the Adjust attribution SDK (not served): nothing is attributed or sent anywhere.
package com.adjust.sdk;

public final class Adjust {
    private static final AdjustInstance DEFAULT_INSTANCE = new AdjustInstance();

    private Adjust() {
    }

    public static AdjustInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
