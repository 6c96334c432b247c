package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ApiModule.getAuthStateSubject. The same module also feeds authStateStream to
 * ProvideObservableFactory.
 */
public final class ProvideRelayFactory implements Provider<j.c.x0.b<OutcomeStatus>> {
    private final ApiModule module;

    public ProvideRelayFactory(ApiModule module) {
        this.module = module;
    }

    public static ProvideRelayFactory create(ApiModule module) {
        return new ProvideRelayFactory(module);
    }

    public static j.c.x0.b<OutcomeStatus> provideRelay(ApiModule module) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.getAuthStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j.c.x0.b<OutcomeStatus> get() {
        return provideRelay(this.module);
    }
}
