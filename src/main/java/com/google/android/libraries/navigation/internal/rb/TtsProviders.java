/*
 * Pairs a local and a network TtsProvider; of() builds the pair as a TtsProvidersImpl holding both
 * references as given.
 */
package com.google.android.libraries.navigation.internal.rb;

public abstract class TtsProviders {
    public abstract TtsProvider localProvider();

    public abstract TtsProvider networkProvider();

    public static TtsProviders of(TtsProvider localProvider, TtsProvider networkProvider) {
        return new TtsProvidersImpl(localProvider, networkProvider);
    }
}
