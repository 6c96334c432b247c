/*
 * Builds a RewardsDetailsViewModel from three providers. create wraps them in a factory, and each
 * get call resolves a DasherStateManager, a ResourceProvider and an RxJava Scheduler, in that
 * order, and passes them to newInstance, which calls the view model constructor.
 */
package com.brarilio.driverapp.ui.rewards.details.fragment;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DetailsFactory implements Provider {
    /**
     * Supplies the DasherStateManager that becomes the view model's first constructor argument.
     */
    private final Provider<DasherStateManager> repositoryProvider;

    /**
     * Supplies the ResourceProvider that becomes the second constructor argument.
     */
    private final Provider<ResourceProvider> managerProvider;

    /**
     * Supplies the Scheduler that becomes the third constructor argument.
     */
    private final Provider<Scheduler> schedulerProvider;

    public DetailsFactory(Provider<DasherStateManager> repositoryProvider, Provider<ResourceProvider> managerProvider, Provider<Scheduler> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DetailsFactory create(Provider<DasherStateManager> repositoryProvider,
                                        Provider<ResourceProvider> managerProvider,
                                        Provider<Scheduler> schedulerProvider) {
        return new DetailsFactory(repositoryProvider, managerProvider, schedulerProvider);
    }

    public static RewardsDetailsViewModel newInstance(DasherStateManager repositoryProvided,
                                             ResourceProvider managerProvided,
                                             Scheduler schedulerProvided) {
        return new RewardsDetailsViewModel(repositoryProvided, managerProvided, schedulerProvided);
    }

    @Override
    public RewardsDetailsViewModel get() {
        // Each provider is asked on every call, so the instances depend on each provider's own
        // scoping.
        return newInstance(repositoryProvider.get(), managerProvider.get(), schedulerProvider.get());
    }
}
