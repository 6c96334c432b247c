/*
 * Supplies RedCardViewModel instances through the javax.inject Provider interface, combining three
 * dependencies: a DasherStateManager, a WalletTokenProvisioner and a Scheduler. The constructor
 * only stores the three providers. Nothing is resolved until get(), which fetches one value from
 * each provider per call and passes them to newCardViewModel.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardViewModelFactory implements Provider<RedCardViewModel> {
    private final Provider<DasherStateManager> cardRepositoryProvider;
    private final Provider<WalletTokenProvisioner> sessionProvider;
    private final Provider<Scheduler> schedulerProvider;

    public CardViewModelFactory(Provider<DasherStateManager> cardRepositoryProvider, Provider<WalletTokenProvisioner> sessionProvider, Provider<Scheduler> schedulerProvider) {

        this.cardRepositoryProvider = cardRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RedCardViewModel get() {
        // Argument order matters: newCardViewModel expects the repository, then the token
        // provisioner, then the scheduler, matching the RedCardViewModel constructor.
        return newCardViewModel(cardRepositoryProvider.get(), sessionProvider.get(), schedulerProvider.get());
    }

    public static CardViewModelFactory create(Provider<DasherStateManager> cardRepositoryProvider, Provider<WalletTokenProvisioner> sessionProvider, Provider<Scheduler> schedulerProvider) {

        return new CardViewModelFactory(cardRepositoryProvider, sessionProvider, schedulerProvider);
    }

    public static RedCardViewModel newCardViewModel(DasherStateManager cardRepository, WalletTokenProvisioner sessionManager, Scheduler scheduler) {
        return new RedCardViewModel(cardRepository, sessionManager, scheduler);
    }
}
