/*
 * Supplies a NotificationRelay from AppModule.provideClock, with no dependencies besides the
 * module.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.util.NotificationRelay;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStoreFactory implements Provider<NotificationRelay> {
    private final AppModule module;

    public ProvideStoreFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideStoreFactory create(AppModule module) {
        return new ProvideStoreFactory(module);
    }

    public static NotificationRelay provideStore(AppModule module) {
        // A null from provideClock ends in NullPointerException with the given message. Each get()
        // calls it anew.
        return Preconditions.checkNotNull(module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationRelay get() {
        return provideStore(this.module);
    }
}
