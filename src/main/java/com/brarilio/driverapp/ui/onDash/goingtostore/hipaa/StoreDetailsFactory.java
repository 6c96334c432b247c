package com.brarilio.driverapp.ui.onDash.goingtostore.hipaa;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import j.c.d0;

public final class StoreDetailsFactory implements k.a.a {
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelper;
    private final k.a.a<ErrorMessageProvider> errorMessageProvider;
    private final k.a.a<ResourceProvider> resourceProvider;
    /**
     * There is only one d0 source here, so it cannot be mixed up with another of the same type.
     */
    private final k.a.a<d0> scheduler;
    private final k.a.a<TaskManager> taskManager;

    /**
     * Parameter order, not field order, decides which source feeds which dependency. newInstance
     * uses the same order as the view model constructor.
     */
    public StoreDetailsFactory(k.a.a<ResourceProvider> provider, k.a.a<TaskManager> provider2, k.a.a<ErrorMessageProvider> provider3, k.a.a<DasherExperimentHelper> provider4, k.a.a<d0> provider5) {
        this.resourceProvider = provider;
        this.taskManager = provider2;
        this.errorMessageProvider = provider3;
        this.dasherExperimentHelper = provider4;
        this.scheduler = provider5;
    }

    public static StoreDetailsFactory create(k.a.a<ResourceProvider> provider, k.a.a<TaskManager> provider2, k.a.a<ErrorMessageProvider> provider3, k.a.a<DasherExperimentHelper> provider4, k.a.a<d0> provider5) {
        return new StoreDetailsFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static HipaaComplianceViewModel newInstance(ResourceProvider resourceProvider, TaskManager taskManager, ErrorMessageProvider errorMessageProvider, DasherExperimentHelper dasherExperimentHelper, d0 scheduler) {
        HipaaComplianceViewModel hipaaComplianceViewModel = new HipaaComplianceViewModel(resourceProvider, taskManager, errorMessageProvider, dasherExperimentHelper, scheduler);
        return hipaaComplianceViewModel;
    }

    @Override
    public HipaaComplianceViewModel get() {
        // Every call pulls fresh values from all five sources and returns a new
        // HipaaComplianceViewModel.
        return newInstance(this.resourceProvider.get(), this.taskManager.get(), this.errorMessageProvider.get(), this.dasherExperimentHelper.get(), this.scheduler.get());
    }
}
