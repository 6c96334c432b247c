/*
 * Wraps AppModule.provideAppUpdateManager as a javax.inject.Provider for the Play Core
 * AppUpdateManager. create and the constructor just store the module, and get() delegates to the
 * static method.
 */
package com.brarilio.driverapp;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUpdateManagerFactory implements Provider {
    private final AppModule component;

    public AppUpdateManagerFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static AppUpdateManagerFactory create(AppModule appComponent) {
        return new AppUpdateManagerFactory(appComponent);
    }

    public static AppUpdateManager provideAppUpdateManager(AppModule appComponent) {
        // Returns the component's result unchanged. Each get() calls
        // provideAppUpdateManager again, and this factory needs no other dependency.
        AppUpdateManager provideAppUpdateManager = appComponent.provideAppUpdateManager();
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(provideAppUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppUpdateManager;
    }

    @Override // javax.inject.Provider
    public AppUpdateManager get() {
        return provideAppUpdateManager(this.component);
    }
}
