/*
 * Adds to mx.b one accessor that returns a ConfigSettings.
 */
package com.google.android.libraries.navigation.internal.config;

public interface ConfigHolder extends com.google.android.libraries.navigation.internal.mx.b {
    ConfigSettings getSettings();
}
