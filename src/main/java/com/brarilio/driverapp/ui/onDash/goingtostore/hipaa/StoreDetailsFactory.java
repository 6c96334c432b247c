/*
 * Builds a HipaaComplianceViewModel from five dependencies held as providers. create and the
 * constructor only store the providers, and nothing is resolved until get(). get() asks each
 * provider once, in the order resource provider, task manager, error message provider, experiment
 * helper, scheduler, and hands the results to newInstance. Each get() call therefore constructs a
 * new view model, while whether its dependencies are shared depends on the providers passed in.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.hipaa;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class StoreDetailsFactory implements Provider {
    private final Provider<DasherExperimentHelper> dasherExperimentHelper;
    private final Provider<ErrorMessageProvider> errorMessageProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Scheduler> scheduler;
    private final Provider<TaskManager> taskManager;

    /**
     * Parameter order differs from the field order; since all five types differ, a swapped
     * argument fails to compile rather than miswiring.
     */
    public StoreDetailsFactory(Provider<ResourceProvider> provider, Provider<TaskManager> provider2, Provider<ErrorMessageProvider> provider3, Provider<DasherExperimentHelper> provider4, Provider<Scheduler> provider5) {
        this.resourceProvider = provider;
        this.taskManager = provider2;
        this.errorMessageProvider = provider3;
        this.dasherExperimentHelper = provider4;
        this.scheduler = provider5;
    }

    public static StoreDetailsFactory create(Provider<ResourceProvider> provider, Provider<TaskManager> provider2, Provider<ErrorMessageProvider> provider3, Provider<DasherExperimentHelper> provider4, Provider<Scheduler> provider5) {
        return new StoreDetailsFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold the dependencies skip the providers.
     */
    public static HipaaComplianceViewModel newInstance(ResourceProvider resourceProvider, TaskManager taskManager, ErrorMessageProvider errorMessageProvider, DasherExperimentHelper dasherExperimentHelper, Scheduler scheduler) {
        HipaaComplianceViewModel hipaaComplianceViewModel = new HipaaComplianceViewModel(resourceProvider, taskManager, errorMessageProvider, dasherExperimentHelper, scheduler);
        return hipaaComplianceViewModel;
    }

    @Override
    public HipaaComplianceViewModel get() {
        return newInstance(this.resourceProvider.get(), this.taskManager.get(), this.errorMessageProvider.get(), this.dasherExperimentHelper.get(), this.scheduler.get());
    }
}
