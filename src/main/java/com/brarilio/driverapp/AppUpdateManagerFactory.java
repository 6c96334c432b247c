package com.brarilio.driverapp;

import com.google.android.play.core.appupdate.b;

import k.a.a;

public final class AppUpdateManagerFactory implements a {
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
        h.b.b.c(provideAppUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppUpdateManager;
    }

    @Override // k.a.a
    public b get() {
        return provideAppUpdateManager(this.component);
    }
}
