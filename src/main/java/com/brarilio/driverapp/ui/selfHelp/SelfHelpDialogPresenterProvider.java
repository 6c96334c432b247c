package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Provider for SelfHelpViewModel. Every get() builds a new instance, resolving all five providers
 * again.
 */
public final class SelfHelpDialogPresenterProvider implements a {
    private final a<TaskManager> orderStoreProvider;

    private final a<ResourceProvider> dialogProvider;

    private final a<LocationTracker> navigatorProvider;

    private final a<LocationRadiusChecker> featureFlagsProvider;

    private final a<d0> schedulerProvider;

    /**
     * Only stores the providers; none is resolved until get().
     */
    public SelfHelpDialogPresenterProvider(a<TaskManager> orderStoreProvider
                                , a<ResourceProvider> dialogProvider
                                , a<LocationTracker> navigatorProvider
                                , a<LocationRadiusChecker> featureFlagsProvider
                                , a<d0> schedulerProvider) {

        this.orderStoreProvider = orderStoreProvider;
        this.dialogProvider = dialogProvider;
        this.navigatorProvider = navigatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.schedulerProvider = schedulerProvider;

    }


    public static SelfHelpDialogPresenterProvider create(a<TaskManager> orderStoreProvider
            , a<ResourceProvider> dialogProvider
            , a<LocationTracker> navigatorProvider
            , a<LocationRadiusChecker> featureFlagsProvider
            , a<d0> schedulerProvider
) {
        return new SelfHelpDialogPresenterProvider(orderStoreProvider
                , dialogProvider
                , navigatorProvider
                , featureFlagsProvider
                , schedulerProvider
);
    }

    /**
     * Argument order follows the SelfHelpViewModel constructor. All five types differ, so a
     * swapped pair fails to compile.
     */
    public static SelfHelpViewModel newInstance(TaskManager orderStore, ResourceProvider dialog, LocationTracker navigator, LocationRadiusChecker featureFlags, d0 scheduler) {
        return new SelfHelpViewModel(orderStore, dialog, navigator, featureFlags, scheduler);
    }

    @Override
    public SelfHelpViewModel get() {
        return newInstance(orderStoreProvider.get()
                , dialogProvider.get()
                , navigatorProvider.get()
                , featureFlagsProvider.get()
                , schedulerProvider.get()
);
    }
}
