package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ApiModule.authStateStream as a Provider. It holds no state besides the module.
 */
public final class ProvideObservableFactory implements Provider<j.c.v<OutcomeStatus>> {
    private final ApiModule module;

    public ProvideObservableFactory(ApiModule module) {
        this.module = module;
    }

    public static ProvideObservableFactory create(ApiModule module) {
        return new ProvideObservableFactory(module);
    }

    public static j.c.v<OutcomeStatus> provideObservable(ApiModule module) {
        // A null stream fails at once with NullPointerException.
        return Preconditions.checkNotNull(module.authStateStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j.c.v<OutcomeStatus> get() {
        return provideObservable(this.module);
    }
}
