package com.brarilio.driverapp.ui.onDash.payBreakdown;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Builds a new PostDeliverySummaryViewModel per get(), with nothing cached.
 */
public final class DetailsFactory implements a {
    private final a<DasherExperimentHelper> analyticsProvider;
    private final a<d0> schedulerProvider;
    private final a<PreferenceStore> preferenceStoreProvider;
    private final a<ResourceProvider> resourceProvider;
    private final a<GlobalVariableManager> globalVariableManagerProvider;
    private final a<TaskManager> taskManagerProvider;

    /**
     * Argument order is task manager, global variables, resources, preferences, d0, experiment
     * helper. create, newInstance and get must keep this same order.
     */
    public DetailsFactory(a<TaskManager> taskManagerProvider, a<GlobalVariableManager> globalVariableManagerProvider, a<ResourceProvider> resourceProvider, a<PreferenceStore> preferenceStoreProvider, a<d0> schedulerProvider, a<DasherExperimentHelper> analyticsProvider) {
        this.taskManagerProvider = taskManagerProvider;
        this.globalVariableManagerProvider = globalVariableManagerProvider;
        this.resourceProvider = resourceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DetailsFactory create(a<TaskManager> taskManagerProvider, a<GlobalVariableManager> globalVariableManagerProvider, a<ResourceProvider> resourceProvider, a<PreferenceStore> preferenceStoreProvider, a<d0> schedulerProvider, a<DasherExperimentHelper> analyticsProvider) {
        return new DetailsFactory(taskManagerProvider, globalVariableManagerProvider, resourceProvider, preferenceStoreProvider, schedulerProvider, analyticsProvider);
    }

    public static PostDeliverySummaryViewModel newInstance(TaskManager taskManager, GlobalVariableManager globalVariableManager, ResourceProvider resourceProvider, PreferenceStore preferenceStore, d0 scheduler, DasherExperimentHelper experimentHelper) {
        return new PostDeliverySummaryViewModel(taskManager, globalVariableManager, resourceProvider, preferenceStore, scheduler, experimentHelper);
    }

    @Override
    public PostDeliverySummaryViewModel get() {
        // analyticsProvider supplies the DasherExperimentHelper argument, which goes last.
        return newInstance(this.taskManagerProvider.get(), this.globalVariableManagerProvider.get(), this.resourceProvider.get(), this.preferenceStoreProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
    }
}
