package com.brarilio.driverapp.ui.rewards.details.fragment;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a RewardsDetailsViewModel from three providers. Each get() asks every provider again and
 * returns a new view model.
 */
public final class DetailsFactory implements k.a.a {
    private final k.a.a<DasherStateManager> repositoryProvider;

    private final k.a.a<ResourceProvider> managerProvider;

    private final k.a.a<d0> schedulerProvider;

    public DetailsFactory(k.a.a<DasherStateManager> repositoryProvider, k.a.a<ResourceProvider> managerProvider, k.a.a<d0> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DetailsFactory create(k.a.a<DasherStateManager> repositoryProvider,
                                        k.a.a<ResourceProvider> managerProvider,
                                        k.a.a<d0> schedulerProvider) {
        return new DetailsFactory(repositoryProvider, managerProvider, schedulerProvider);
    }

    /**
     * Builds directly from already-resolved dependencies, passed in the same order the view model
     * constructor takes them.
     */
    public static RewardsDetailsViewModel newInstance(DasherStateManager repositoryProvided,
                                             ResourceProvider managerProvided,
                                             d0 schedulerProvided) {
        return new RewardsDetailsViewModel(repositoryProvided, managerProvided, schedulerProvided);
    }

    @Override
    public RewardsDetailsViewModel get() {
        return newInstance(repositoryProvider.get(), managerProvider.get(), schedulerProvider.get());
    }
}
