package com.brarilio.driverapp.analytics;

import android.content.Context;

/**
 * Builds a new FileUriProvider per get() call from the Context that contextProvider returns.
 */
public final class ContextFactory implements k.a.a {

    private final k.a.a<Context> contextProvider;

    public ContextFactory(k.a.a<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextFactory create(k.a.a<Context> provider) {
        return new ContextFactory(provider);
    }

    public static FileUriProvider newInstance(Context context) {
        return new FileUriProvider(context);
    }

    @Override // k.a.a
    public FileUriProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
