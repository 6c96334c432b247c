package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import j.c.d0;

import k.a.a;

/**
 * Provider for CantFindStoreViewModel. Every get() builds a new instance, resolving all five
 * providers again.
 */
public final class SelfHelpPresenterProvider implements a {
    private final a<DasherExperimentHelper> sessionProvider;

    private final a<DashManager> dashManagerProvider;

    private final a<TaskManager> orderStoreProvider;

    private final a<DasherReportStoreClosedTelemetry> preferencesProvider;

    private final a<d0> schedulerProvider;

    /**
     * Only stores the providers; none is resolved until get().
     */
    public SelfHelpPresenterProvider(a<DasherExperimentHelper> sessionProvider
                                , a<DashManager> dashManagerProvider
                                , a<TaskManager> orderStoreProvider
                                , a<DasherReportStoreClosedTelemetry> preferencesProvider
                                , a<d0> schedulerProvider) {

        this.sessionProvider = sessionProvider;
        this.dashManagerProvider = dashManagerProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;

    }


    public static SelfHelpPresenterProvider create(a<DasherExperimentHelper> sessionProvider
            , a<DashManager> dashManagerProvider
            , a<TaskManager> orderStoreProvider
            , a<DasherReportStoreClosedTelemetry> preferencesProvider
            , a<d0> schedulerProvider
) {
        return new SelfHelpPresenterProvider(sessionProvider
                , dashManagerProvider
                , orderStoreProvider
                , preferencesProvider
                , schedulerProvider
);
    }

    /**
     * Argument order follows the CantFindStoreViewModel constructor. All five types differ, so a
     * swapped pair fails to compile.
     */
    public static CantFindStoreViewModel newInstance(DasherExperimentHelper session, DashManager dashManager, TaskManager orderStore, DasherReportStoreClosedTelemetry preferences, d0 scheduler) {
        return new CantFindStoreViewModel(session, dashManager, orderStore, preferences, scheduler);
    }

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
