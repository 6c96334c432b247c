/*
 * Supplies FileUriProvider objects for injection. Each get() asks the Context provider for a
 * context and wraps it in a new FileUriProvider, so nothing is cached here.
 */
package com.brarilio.driverapp.analytics;

import android.content.Context;
import javax.inject.Provider;

public final class ContextFactory implements Provider {

    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextFactory create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    /**
     * Builds directly from a context already in hand, the same way get() does.
     */
    public static FileUriProvider newInstance(Context context) {
        return new FileUriProvider(context);
    }

    @Override // javax.inject.Provider
    public FileUriProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
