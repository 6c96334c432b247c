package com.brarilio.driverapp;

import com.google.android.play.core.appupdate.b;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUpdateManagerFactory implements Provider {
    private final AppComponent component;

    public AppUpdateManagerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    public static AppUpdateManagerFactory create(AppComponent appComponent) {
        return new AppUpdateManagerFactory(appComponent);
    }

    public static b provideAppUpdateManager(AppComponent appComponent) {
        // Returns the component's result unchanged as type b. Each get() calls
        // provideAppUpdateManager again, and this factory needs no other dependency.
        b provideAppUpdateManager = appComponent.provideAppUpdateManager();
        Preconditions.checkNotNull(provideAppUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppUpdateManager;
    }

    @Override // javax.inject.Provider
    public b get() {
        return provideAppUpdateManager(this.component);
    }
}
