/*
 * Deprecated holder of one final ConfigSettings reference, set once in the constructor without a
 * null check.
 */
package com.google.android.libraries.navigation.internal.config;

@Deprecated
@com.google.android.libraries.navigation.internal.mr.a
public final class ConfigWrapper {
    public final ConfigSettings settings;

    public ConfigWrapper(ConfigSettings configSettings) {
        this.settings = configSettings;
    }
}
