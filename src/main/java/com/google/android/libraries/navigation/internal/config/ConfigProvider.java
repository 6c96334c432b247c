/*
 * Returns a wn.g_2 typed by ConfigSettings, not the settings themselves.
 */
package com.google.android.libraries.navigation.internal.config;

public interface ConfigProvider {
    com.google.android.libraries.navigation.internal.wn.g_2<ConfigSettings> getSettingsProvider();
}
