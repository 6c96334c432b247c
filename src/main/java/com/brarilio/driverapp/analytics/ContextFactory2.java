/*
 * Builds a MoreInfoDialog from an injected Context provider; create wraps the provider, and get
 * resolves a context and hands it to newInstance.
 */
package com.brarilio.driverapp.analytics;

import android.content.Context;
import javax.inject.Provider;

public final class ContextFactory2 implements Provider {
    private final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory2 create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

    public static MoreInfoDialog newInstance(Context context) {
        return new MoreInfoDialog(context);
    }

    @Override
    public MoreInfoDialog get() {
        // The context is fetched on every call, so each get yields a new dialog.
        return newInstance(this.contextProvider.get());
    }
}
