/*
 * Exposes the Android Application held by AppModule as a javax.inject.Provider. get() forwards to
 * the static provideApplication, which returns the module's value and throws NullPointerException
 * if it is null.
 */
package com.brarilio.driverapp;

import android.app.Application;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    private final AppModule component;

    public ApplicationFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static ApplicationFactory create(AppModule appComponent) {
        return new ApplicationFactory(appComponent);
    }

    /**
     * Usable directly with a module in hand, without creating a factory.
     */
    public static Application provideApplication(AppModule appComponent) {
        Application provideApplication = appComponent.provideApplication();
        Preconditions.checkNotNull(provideApplication, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplication;
    }

    @Override // javax.inject.Provider
    public Application get() {
        return provideApplication(this.component);
    }
}
