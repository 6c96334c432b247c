/*
 * Builds UnassignDialogViewModel instances from a DasherStateManager and a Scheduler. Both
 * dependencies are held as Providers and read only when get() runs, so every get() builds a new
 * view model from whatever the providers return at that moment.
 */
package com.brarilio.driverapp.ui.schedule.providers;

import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulePresenterProvider implements Provider {
    private final Provider<DasherStateManager> repositoryProvider;

    private final Provider<Scheduler> schedulerProvider;

    public SchedulePresenterProvider(Provider<DasherStateManager> repositoryProvider, Provider<Scheduler> schedulerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;

    }


    /**
     * Static factory equal to calling the constructor; it stores the two providers without reading
     * them.
     */
    public static SchedulePresenterProvider create(Provider<DasherStateManager> repositoryProvider
                                            , Provider<Scheduler> schedulerProvider
) {
        return new SchedulePresenterProvider(repositoryProvider
                , schedulerProvider
);
    }

    /**
     * Builds the view model directly from values the caller has already resolved.
     */
    public static UnassignDialogViewModel newInstance(DasherStateManager repository, Scheduler scheduler) {
        return new UnassignDialogViewModel(repository, scheduler);
    }

    /**
     * The class implements the raw Provider type, so this typed get() override returns
     * UnassignDialogViewModel through a covariant return.
     */
    @Override
    public UnassignDialogViewModel get() {
        return newInstance(repositoryProvider.get()
                , schedulerProvider.get()
);
    }
}
