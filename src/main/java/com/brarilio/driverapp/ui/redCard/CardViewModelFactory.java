package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;

import j.c.d0;

import k.a.a;

/**
 * Builds a RedCardViewModel from three dependency sources held as fields.
 */
public final class CardViewModelFactory implements a<RedCardViewModel> {
    private final a<DasherStateManager> cardRepositoryProvider;
    private final a<WalletTokenProvisioner> sessionProvider;
    private final a<d0> schedulerProvider;

    public CardViewModelFactory(a<DasherStateManager> cardRepositoryProvider, a<WalletTokenProvisioner> sessionProvider, a<d0> schedulerProvider) {

        this.cardRepositoryProvider = cardRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Each call takes a value from every source and returns a new RedCardViewModel; nothing is
     * cached here.
     */
    @Override
    public RedCardViewModel get() {
        return newCardViewModel(cardRepositoryProvider.get(), sessionProvider.get(), schedulerProvider.get());
    }

    public static CardViewModelFactory create(a<DasherStateManager> cardRepositoryProvider, a<WalletTokenProvisioner> sessionProvider, a<d0> schedulerProvider) {

        return new CardViewModelFactory(cardRepositoryProvider, sessionProvider, schedulerProvider);
    }

    /**
     * Builds the view model from values the caller already holds, bypassing the sources; argument
     * order follows the RedCardViewModel constructor.
     */
    public static RedCardViewModel newCardViewModel(DasherStateManager cardRepository, WalletTokenProvisioner sessionManager, d0 scheduler) {
        return new RedCardViewModel(cardRepository, sessionManager, scheduler);
    }
}
