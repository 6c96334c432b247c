package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.DasherStateManager;

import j.c.d0;

import k.a.a;

/**
 * Builds a DasherRedCardViewModel from a repository source and a d0 source; every get() returns a
 * new instance.
 */
public final class CardDetailsFactory implements a<DasherRedCardViewModel> {
    private final a<DasherStateManager> cardRepositoryProvider;
    private final a<d0> schedulerProvider;

    public CardDetailsFactory(a<DasherStateManager> cardRepositoryProvider, a<d0> schedulerProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DasherRedCardViewModel get() {
        return newCardDetails(cardRepositoryProvider.get(), schedulerProvider.get());
    }

    public static CardDetailsFactory create(a<DasherStateManager> cardRepositoryProvider, a<d0> schedulerProvider) {
        return new CardDetailsFactory(cardRepositoryProvider, schedulerProvider);
    }

    /**
     * Builds directly without the sources, for callers that already hold both values.
     */
    public static DasherRedCardViewModel newCardDetails(DasherStateManager cardRepository, d0 scheduler) {
        return new DasherRedCardViewModel(cardRepository, scheduler);
    }
}
