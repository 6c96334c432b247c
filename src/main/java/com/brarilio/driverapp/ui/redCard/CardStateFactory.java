/*
 * Provides RedCardNotAddedViewModel instances through the javax.inject Provider interface. It
 * holds providers for a WalletTokenProvisioner and a Scheduler, and get() reads one value from
 * each and hands them to newCardState. Each call therefore constructs a separate view model rather
 * than reusing one. The static create and newCardState methods let callers build the factory or
 * the view model directly.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.WalletTokenProvisioner;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardStateFactory implements Provider<RedCardNotAddedViewModel> {
    private final Provider<WalletTokenProvisioner> sessionProvider;
    private final Provider<Scheduler> schedulerProvider;

    public CardStateFactory(Provider<WalletTokenProvisioner> sessionProvider, Provider<Scheduler> schedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RedCardNotAddedViewModel get() {
        return newCardState(sessionProvider.get(), schedulerProvider.get());
    }

    public static CardStateFactory create(Provider<WalletTokenProvisioner> sessionProvider, Provider<Scheduler> schedulerProvider) {
        return new CardStateFactory(sessionProvider, schedulerProvider);
    }

    public static RedCardNotAddedViewModel newCardState(WalletTokenProvisioner sessionManager, Scheduler scheduler) {
        return new RedCardNotAddedViewModel(sessionManager, scheduler);
    }
}
