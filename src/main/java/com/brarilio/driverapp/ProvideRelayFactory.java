/*
 * Supplies the PublishSubject of OutcomeStatus from ApiModule.getAuthStateSubject. A
 * PublishSubject is both an Observer and an Observable, so whoever holds it can push values as
 * well as subscribe.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

public final class ProvideRelayFactory implements Provider<PublishSubject<OutcomeStatus>> {
    private final ApiModule module;

    public ProvideRelayFactory(ApiModule module) {
        this.module = module;
    }

    public static ProvideRelayFactory create(ApiModule module) {
        return new ProvideRelayFactory(module);
    }

    public static PublishSubject<OutcomeStatus> provideRelay(ApiModule module) {
        // checkNotNull throws NullPointerException with the given message if the subject is null.
        return Preconditions.checkNotNull(module.getAuthStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<OutcomeStatus> get() {
        return provideRelay(this.module);
    }
}
