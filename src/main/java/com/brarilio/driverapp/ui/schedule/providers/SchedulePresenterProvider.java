package com.brarilio.driverapp.ui.schedule.providers;

import com.brarilio.driverapp.delivery.DasherStateManager;

import j.c.d0;

/**
 * Every get() builds a new UnassignDialogViewModel and reads both providers again. Nothing is
 * cached.
 */
public final class SchedulePresenterProvider implements k.a.a {
    private final k.a.a<DasherStateManager> repositoryProvider;

    private final k.a.a<d0> schedulerProvider;

    /**
     * Only stores the providers; none is resolved until get().
     */
    public SchedulePresenterProvider(k.a.a<DasherStateManager> repositoryProvider, k.a.a<d0> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;

    }


    public static SchedulePresenterProvider create(k.a.a<DasherStateManager> repositoryProvider
                                            , k.a.a<d0> schedulerProvider
) {
        return new SchedulePresenterProvider(repositoryProvider
                , schedulerProvider
);
    }

    /**
     * Builds the view model from values already resolved, bypassing the providers.
     */
    public static UnassignDialogViewModel newInstance(DasherStateManager repository, d0 scheduler) {
        return new UnassignDialogViewModel(repository, scheduler);
    }

    @Override
    public UnassignDialogViewModel get() {
        return newInstance(repositoryProvider.get()
                , schedulerProvider.get()
);
    }
}
