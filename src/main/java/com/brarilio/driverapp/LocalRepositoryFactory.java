package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.util.PreferenceStore;

import j.c.d0;

import k.a.a;

/**
 * Supplies DasherPreferences through AppComponent.provideDashStateStore from a PreferenceStore and
 * a d0 scheduler.
 */
public final class LocalRepositoryFactory implements a {
    private final AppComponent component;
    private final a<d0> dispatcherProvider;
    private final a<PreferenceStore> stateProvider;

    /**
     * The preference store comes before the scheduler here and in get(), though the fields are
     * declared the other way round. dispatcherProvider holds the scheduler and stateProvider the
     * store.
     */
    public LocalRepositoryFactory(AppComponent appComponent, a<PreferenceStore> preferenceStoreProvider, a<d0> schedulerProvider) {
        this.component = appComponent;
        this.stateProvider = preferenceStoreProvider;
        this.dispatcherProvider = schedulerProvider;
    }

    public static LocalRepositoryFactory create(AppComponent appComponent, a<PreferenceStore> preferenceStoreProvider, a<d0> schedulerProvider) {
        return new LocalRepositoryFactory(appComponent, preferenceStoreProvider, schedulerProvider);
    }

    public static DasherPreferences provideLocalRepository(AppComponent appComponent, PreferenceStore preferenceStore, d0 scheduler) {
        DasherPreferences provideDashStateStore = appComponent.provideDashStateStore(preferenceStore, scheduler);
        h.b.b.c(provideDashStateStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideDashStateStore;
    }

    @Override // k.a.a
    public DasherPreferences get() {
        return provideLocalRepository(this.component, this.stateProvider.get(), this.dispatcherProvider.get());
    }
}
