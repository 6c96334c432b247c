/*
 * Supplies an Observable of OutcomeStatus from ApiModule.authStateStream and needs only the
 * module. ProvideRelayFactory draws a PublishSubject of the same element type from the same module
 * class.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import javax.inject.Provider;

public final class ProvideObservableFactory implements Provider<Observable<OutcomeStatus>> {
    private final ApiModule module;

    public ProvideObservableFactory(ApiModule module) {
        this.module = module;
    }

    public static ProvideObservableFactory create(ApiModule module) {
        return new ProvideObservableFactory(module);
    }

    public static Observable<OutcomeStatus> provideObservable(ApiModule module) {
        // Throws NullPointerException with the given message if authStateStream returns null.
        return Preconditions.checkNotNull(module.authStateStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<OutcomeStatus> get() {
        return provideObservable(this.module);
    }
}
