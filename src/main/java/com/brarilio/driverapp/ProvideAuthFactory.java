/*
 * Reads a PreferenceStore from stateProvider on each get() and passes it, with the module, to the
 * static provideAuth. Nothing is cached between calls.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.delivery.HintManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds HintManager through AppModule.provideSomeStore from a PreferenceStore.
 */
public final class ProvideAuthFactory implements Provider<HintManager> {
    private final AppModule module;
    /**
     * Source of the PreferenceStore argument, read once per get().
     */
    private final Provider<PreferenceStore> stateProvider;

    public ProvideAuthFactory(AppModule module, Provider<PreferenceStore> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static ProvideAuthFactory create(AppModule module, Provider<PreferenceStore> stateProvider) {
        return new ProvideAuthFactory(module, stateProvider);
    }

    public static HintManager provideAuth(AppModule module, PreferenceStore optionsStore) {
        // Fails with NullPointerException and the given message if provideSomeStore returns null.
        return Preconditions.checkNotNull(module.provideSomeStore(optionsStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HintManager get() {
        return provideAuth(this.module, this.stateProvider.get());
    }
}
