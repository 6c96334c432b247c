package com.brarilio.selfhelp;

/**
 * Build constants of the self-help module (the Android build would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
