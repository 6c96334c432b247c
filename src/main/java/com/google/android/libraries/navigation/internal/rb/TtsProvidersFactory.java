/*
 * Builds the TtsProviders pair from a result listener and a settings object.
 */
package com.google.android.libraries.navigation.internal.rb;

public interface TtsProvidersFactory {
    TtsProviders create(TtsProvider.Listener listener, com.google.android.libraries.navigation.internal.ne.e_2 settings);
}
