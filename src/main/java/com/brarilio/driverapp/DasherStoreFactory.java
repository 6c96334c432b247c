/*
 * Provides the ContextHelper obtained from AppModule.provideAppPreferences. provideDasherStore and
 * get() both lead to this one module call, which is repeated on each request.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.analytics.ContextHelper;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DasherStoreFactory implements Provider {
    private final AppModule component;

    public DasherStoreFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static DasherStoreFactory create(AppModule appComponent) {
        return new DasherStoreFactory(appComponent);
    }

    public static ContextHelper provideDasherStore(AppModule appComponent) {
        ContextHelper provideAppPreferences = appComponent.provideAppPreferences();
        // A null from provideAppPreferences is turned into a NullPointerException with this
        // message.
        Preconditions.checkNotNull(provideAppPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppPreferences;
    }

    @Override // javax.inject.Provider
    public ContextHelper get() {
        return provideDasherStore(this.component);
    }
}
