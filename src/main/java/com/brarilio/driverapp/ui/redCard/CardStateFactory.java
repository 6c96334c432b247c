package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.WalletTokenProvisioner;

import j.c.d0;

import k.a.a;

/**
 * Builds a RedCardNotAddedViewModel from two dependency sources; each get() call creates a new
 * instance.
 */
public final class CardStateFactory implements a<RedCardNotAddedViewModel> {
    private final a<WalletTokenProvisioner> sessionProvider;
    private final a<d0> schedulerProvider;

    public CardStateFactory(a<WalletTokenProvisioner> sessionProvider, a<d0> schedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RedCardNotAddedViewModel get() {
        return newCardState(sessionProvider.get(), schedulerProvider.get());
    }

    public static CardStateFactory create(a<WalletTokenProvisioner> sessionProvider, a<d0> schedulerProvider) {
        return new CardStateFactory(sessionProvider, schedulerProvider);
    }

    /**
     * Builds directly from values the caller holds; argument order follows the
     * RedCardNotAddedViewModel constructor.
     */
    public static RedCardNotAddedViewModel newCardState(WalletTokenProvisioner sessionManager, d0 scheduler) {
        return new RedCardNotAddedViewModel(sessionManager, scheduler);
    }
}
