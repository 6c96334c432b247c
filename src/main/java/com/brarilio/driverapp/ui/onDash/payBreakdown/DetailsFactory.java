/*
 * Builds a PostDeliverySummaryViewModel from six providers. The constructor and create only store
 * the providers. get() fetches a TaskManager, GlobalVariableManager, ResourceProvider,
 * PreferenceStore, Scheduler and DasherExperimentHelper in that order and forwards them through
 * newInstance to the view model constructor in the same order, so each get() yields a new view
 * model. The constructor parameters come in a different order from the field declarations, but
 * each field is assigned by name.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DetailsFactory implements Provider {
    private final Provider<DasherExperimentHelper> analyticsProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GlobalVariableManager> globalVariableManagerProvider;
    private final Provider<TaskManager> taskManagerProvider;

    public DetailsFactory(Provider<TaskManager> taskManagerProvider, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Scheduler> schedulerProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        this.taskManagerProvider = taskManagerProvider;
        this.globalVariableManagerProvider = globalVariableManagerProvider;
        this.resourceProvider = resourceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DetailsFactory create(Provider<TaskManager> taskManagerProvider, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Scheduler> schedulerProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        return new DetailsFactory(taskManagerProvider, globalVariableManagerProvider, resourceProvider, preferenceStoreProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Needs no providers, so dependencies already built can be passed in directly; the
     * experimentHelper parameter receives whatever the factory fetched from analyticsProvider.
     */
    public static PostDeliverySummaryViewModel newInstance(TaskManager taskManager, GlobalVariableManager globalVariableManager, ResourceProvider resourceProvider, PreferenceStore preferenceStore, Scheduler scheduler, DasherExperimentHelper experimentHelper) {
        return new PostDeliverySummaryViewModel(taskManager, globalVariableManager, resourceProvider, preferenceStore, scheduler, experimentHelper);
    }

    @Override
    public PostDeliverySummaryViewModel get() {
        // Arguments are evaluated left to right, so a provider that throws keeps the later
        // providers from being called and no view model is created.
        return newInstance(this.taskManagerProvider.get(), this.globalVariableManagerProvider.get(), this.resourceProvider.get(), this.preferenceStoreProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
    }
}
