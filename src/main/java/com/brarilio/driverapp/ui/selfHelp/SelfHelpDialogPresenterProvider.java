/*
 * Builds SelfHelpViewModel from five dependencies: a TaskManager, ResourceProvider,
 * LocationTracker, LocationRadiusChecker and Scheduler. Each one is held as a Provider and
 * resolved only inside get(), which calls newInstance, so every get() returns a fresh view model.
 * The constructor, create and newInstance all take their arguments in the same order, TaskManager
 * first and Scheduler last, and the parameters are matched by position and type, whatever their
 * names.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelfHelpDialogPresenterProvider implements Provider {
    private final Provider<TaskManager> orderStoreProvider;

    private final Provider<ResourceProvider> dialogProvider;

    private final Provider<LocationTracker> navigatorProvider;

    private final Provider<LocationRadiusChecker> featureFlagsProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public SelfHelpDialogPresenterProvider(Provider<TaskManager> orderStoreProvider
                                , Provider<ResourceProvider> dialogProvider
                                , Provider<LocationTracker> navigatorProvider
                                , Provider<LocationRadiusChecker> featureFlagsProvider
                                , Provider<Scheduler> schedulerProvider) {

        this.orderStoreProvider = orderStoreProvider;
        this.dialogProvider = dialogProvider;
        this.navigatorProvider = navigatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.schedulerProvider = schedulerProvider;

    }


    public static SelfHelpDialogPresenterProvider create(Provider<TaskManager> orderStoreProvider
            , Provider<ResourceProvider> dialogProvider
            , Provider<LocationTracker> navigatorProvider
            , Provider<LocationRadiusChecker> featureFlagsProvider
            , Provider<Scheduler> schedulerProvider
) {
        return new SelfHelpDialogPresenterProvider(orderStoreProvider
                , dialogProvider
                , navigatorProvider
                , featureFlagsProvider
                , schedulerProvider
);
    }

    /**
     * Builds the view model from resolved values; the argument order must match the
     * SelfHelpViewModel constructor.
     */
    public static SelfHelpViewModel newInstance(TaskManager orderStore, ResourceProvider dialog, LocationTracker navigator, LocationRadiusChecker featureFlags, Scheduler scheduler) {
        return new SelfHelpViewModel(orderStore, dialog, navigator, featureFlags, scheduler);
    }

    /**
     * Calls each provider once per invocation, in declaration order, and passes the results by
     * position; nothing is cached between calls.
     */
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
