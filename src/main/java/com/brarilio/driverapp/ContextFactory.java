/*
 * Provides the Android Context from AppModule.provideContext through javax.inject.Provider. Each
 * get() asks the module again, and a null result raises NullPointerException with the message
 * below.
 */
package com.brarilio.driverapp;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
    private final AppModule component;

    public ContextFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static ContextFactory create(AppModule appComponent) {
        return new ContextFactory(appComponent);
    }

    /**
     * Static form for callers that hold the module but no factory instance.
     */
    public static Context provideContext(AppModule appComponent) {
        Context provideContext = appComponent.provideContext();
        Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext(this.component);
    }
}
