/*
 * Builds DasherRedCardViewModel instances for dependency injection as a javax.inject Provider. The
 * instance keeps providers for a DasherStateManager and a Scheduler. Each get() call pulls one
 * value from each provider and passes them to newCardDetails, so every call yields a new view
 * model. The static create and newCardDetails methods let callers build the factory or the view
 * model directly, without holding an instance.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardDetailsFactory implements Provider<DasherRedCardViewModel> {
    private final Provider<DasherStateManager> cardRepositoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    public CardDetailsFactory(Provider<DasherStateManager> cardRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DasherRedCardViewModel get() {
        return newCardDetails(cardRepositoryProvider.get(), schedulerProvider.get());
    }

    public static CardDetailsFactory create(Provider<DasherStateManager> cardRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        return new CardDetailsFactory(cardRepositoryProvider, schedulerProvider);
    }

    public static DasherRedCardViewModel newCardDetails(DasherStateManager cardRepository, Scheduler scheduler) {
        return new DasherRedCardViewModel(cardRepository, scheduler);
    }
}
