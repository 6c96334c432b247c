/*
 * Builds CantFindStoreViewModel from a DasherExperimentHelper, DashManager, TaskManager,
 * DasherReportStoreClosedTelemetry and Scheduler. The providers are stored untouched and resolved
 * only in get(), which builds a new view model on each call through newInstance.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelfHelpPresenterProvider implements Provider {
    private final Provider<DasherExperimentHelper> sessionProvider;

    private final Provider<DashManager> dashManagerProvider;

    private final Provider<TaskManager> orderStoreProvider;

    private final Provider<DasherReportStoreClosedTelemetry> preferencesProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * The argument order is DasherExperimentHelper, DashManager, TaskManager, telemetry,
     * Scheduler, and create and newInstance use the same order.
     */
    public SelfHelpPresenterProvider(Provider<DasherExperimentHelper> sessionProvider
                                , Provider<DashManager> dashManagerProvider
                                , Provider<TaskManager> orderStoreProvider
                                , Provider<DasherReportStoreClosedTelemetry> preferencesProvider
                                , Provider<Scheduler> schedulerProvider) {

        this.sessionProvider = sessionProvider;
        this.dashManagerProvider = dashManagerProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;

    }


    public static SelfHelpPresenterProvider create(Provider<DasherExperimentHelper> sessionProvider
            , Provider<DashManager> dashManagerProvider
            , Provider<TaskManager> orderStoreProvider
            , Provider<DasherReportStoreClosedTelemetry> preferencesProvider
            , Provider<Scheduler> schedulerProvider
) {
        return new SelfHelpPresenterProvider(sessionProvider
                , dashManagerProvider
                , orderStoreProvider
                , preferencesProvider
                , schedulerProvider
);
    }

    /**
     * Builds the view model directly, for callers that already hold the dependencies rather than
     * providers.
     */
    public static CantFindStoreViewModel newInstance(DasherExperimentHelper session, DashManager dashManager, TaskManager orderStore, DasherReportStoreClosedTelemetry preferences, Scheduler scheduler) {
        return new CantFindStoreViewModel(session, dashManager, orderStore, preferences, scheduler);
    }

    /**
     * Overrides the raw Provider's get() with a CantFindStoreViewModel return; each call invokes
     * all five providers once and caches nothing.
     */
    @Override
    public CantFindStoreViewModel get() {
        return newInstance(sessionProvider.get()
                , dashManagerProvider.get()
                , orderStoreProvider.get()
                , preferencesProvider.get()
                , schedulerProvider.get()
);
    }
}
