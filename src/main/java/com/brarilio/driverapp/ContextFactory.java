package com.brarilio.driverapp;

import android.content.Context;

import k.a.a;

public final class ContextFactory implements a {
    private final AppComponent component;

    public ContextFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    public static ContextFactory create(AppComponent appComponent) {
        return new ContextFactory(appComponent);
    }

    public static Context provideContext(AppComponent appComponent) {
        // Each get() asks the component again; which Context is handed out, and how long it lives,
        // is decided by provideContext.
        Context provideContext = appComponent.provideContext();
        h.b.b.c(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }

    @Override // k.a.a
    public Context get() {
        return provideContext(this.component);
    }
}
