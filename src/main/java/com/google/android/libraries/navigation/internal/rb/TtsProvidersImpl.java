/*
 * Keeps the two providers in final fields and computes equals, hashCode and toString from both.
 * Null providers are allowed, and each of those three methods handles them.
 */
package com.google.android.libraries.navigation.internal.rb;

final class TtsProvidersImpl extends TtsProviders {
    private final TtsProvider localProvider;
    private final TtsProvider networkProvider;

    TtsProvidersImpl(TtsProvider localProvider, TtsProvider networkProvider) {
        this.localProvider = localProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final TtsProvider localProvider() {
        return this.localProvider;
    }

    @Override
    public final TtsProvider networkProvider() {
        return this.networkProvider;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.localProvider);
        String valueOf2 = String.valueOf(this.networkProvider);
        // The extra 46 is the exact length of the fixed text appended below (27 + 18 + 1
        // characters), so the builder never has to grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 46 + valueOf2.length());
        sb.append("TtsProviders{localProvider=");
        sb.append(valueOf);
        sb.append(", networkProvider=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any TtsProviders, not only this class, by reading the other side through its
        // accessors; two null providers count as equal.
        if (obj instanceof TtsProviders) {
            TtsProviders ttsProviders = (TtsProviders) obj;
            if ((this.localProvider == null ? ttsProviders.localProvider() == null : this.localProvider.equals(ttsProviders.localProvider()))
                    && (this.networkProvider == null ? ttsProviders.networkProvider() == null : this.networkProvider.equals(ttsProviders.networkProvider()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 in int arithmetic that wraps on
        // overflow; with both providers null the result is (0 ^ 1000003) * 1000003 ^ 0, which
        // wraps to -721379959.
        return ((((this.localProvider == null ? 0 : this.localProvider.hashCode()) ^ 1000003) * 1000003)
                ^ (this.networkProvider == null ? 0 : this.networkProvider.hashCode()));
    }
}
