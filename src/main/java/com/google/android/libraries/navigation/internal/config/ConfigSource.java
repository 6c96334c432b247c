/*
 * Exposes a ConfigListener together with an AppComponent returned by getStore.
 */
package com.google.android.libraries.navigation.internal.config;

public interface ConfigSource {
    ConfigListener getListener();

    AppComponent getStore();
}
