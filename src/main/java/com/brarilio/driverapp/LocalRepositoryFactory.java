/*
 * Builds DasherPreferences from a PreferenceStore and an RxJava Scheduler through
 * AppModule.provideDashStateStore. The constructor takes the preference store provider before the
 * scheduler provider. get() resolves them in that same order on every call, and the result is
 * checked for null before it is returned.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.util.PreferenceStore;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies DasherPreferences through AppModule.provideDashStateStore from a PreferenceStore and
 * a d0 scheduler.
 */
public final class LocalRepositoryFactory implements Provider {
    private final AppModule component;
    /**
     * dispatcherProvider holds the Scheduler and stateProvider the PreferenceStore.
     */
    private final Provider<Scheduler> dispatcherProvider;
    private final Provider<PreferenceStore> stateProvider;

    public LocalRepositoryFactory(AppModule appComponent, Provider<PreferenceStore> preferenceStoreProvider, Provider<Scheduler> schedulerProvider) {
        this.component = appComponent;
        this.stateProvider = preferenceStoreProvider;
        this.dispatcherProvider = schedulerProvider;
    }

    public static LocalRepositoryFactory create(AppModule appComponent, Provider<PreferenceStore> preferenceStoreProvider, Provider<Scheduler> schedulerProvider) {
        return new LocalRepositoryFactory(appComponent, preferenceStoreProvider, schedulerProvider);
    }

    public static DasherPreferences provideLocalRepository(AppModule appComponent, PreferenceStore preferenceStore, Scheduler scheduler) {
        DasherPreferences provideDashStateStore = appComponent.provideDashStateStore(preferenceStore, scheduler);
        Preconditions.checkNotNull(provideDashStateStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideDashStateStore;
    }

    @Override // javax.inject.Provider
    public DasherPreferences get() {
        // The PreferenceStore is passed before the Scheduler, matching provideDashStateStore's
        // parameters. If the store provider throws, the scheduler is never asked for.
        return provideLocalRepository(this.component, this.stateProvider.get(), this.dispatcherProvider.get());
    }
}
