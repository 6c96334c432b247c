package com.brarilio.driverapp.analytics;

import android.content.Context;

/**
 * Factory that builds a new MoreInfoDialog from contextProvider each time get() is called.
 */
public final class ContextFactory2 implements k.a.a {
    private final k.a.a<Context> contextProvider;

    public ContextFactory2(k.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory2 create(k.a.a<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

    public static MoreInfoDialog newInstance(Context context) {
        return new MoreInfoDialog(context);
    }

    @Override
    public MoreInfoDialog get() {
        // Nothing is cached here, so every call returns a separate dialog.
        return newInstance(this.contextProvider.get());
    }
}
