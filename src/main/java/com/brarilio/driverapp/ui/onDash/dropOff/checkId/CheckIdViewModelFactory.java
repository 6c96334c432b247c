package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.reporting.CheckIdTrace;

import j.c.d0;

/**
 * Creates a new CheckIdViewModel on every get(), reading each of the six providers once per call.
 */
public final class CheckIdViewModelFactory implements k.a.a {
    /**
     * Field names don't describe the types. walletProvider holds DasherExperimentHelper,
     * sessionProvider holds ResourceProvider, and analyticsProvider holds CheckIdTrace.
     */
    private final k.a.a<CheckIdTrace> analyticsProvider;
    private final k.a.a<DasherStateManager> repositoryProvider;
    private final k.a.a<TaskManager> serviceProvider;
    private final k.a.a<d0> schedulerProvider;
    private final k.a.a<ResourceProvider> sessionProvider;
    private final k.a.a<DasherExperimentHelper> walletProvider;

    /**
     * The argument order is TaskManager, ResourceProvider, DasherExperimentHelper,
     * DasherStateManager, scheduler, CheckIdTrace in create, here and in newInstance.
     */
    public CheckIdViewModelFactory(k.a.a<TaskManager> serviceProvider, k.a.a<ResourceProvider> sessionProvider, k.a.a<DasherExperimentHelper> walletProvider, k.a.a<DasherStateManager> repositoryProvider, k.a.a<d0> schedulerProvider, k.a.a<CheckIdTrace> analyticsProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.walletProvider = walletProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CheckIdViewModelFactory create(k.a.a<TaskManager> serviceProvider, k.a.a<ResourceProvider> sessionProvider, k.a.a<DasherExperimentHelper> walletProvider, k.a.a<DasherStateManager> repositoryProvider, k.a.a<d0> schedulerProvider, k.a.a<CheckIdTrace> analyticsProvider) {
        CheckIdViewModelFactory checkIdViewModelFactory = new CheckIdViewModelFactory(serviceProvider, sessionProvider, walletProvider, repositoryProvider, schedulerProvider, analyticsProvider);
        return checkIdViewModelFactory;
    }

    public static CheckIdViewModel newInstance(TaskManager taskManager, ResourceProvider resourceProvider, DasherExperimentHelper dasherExperimentHelper, DasherStateManager dasherStateManager, d0 scheduler, CheckIdTrace checkIdTrace) {
        CheckIdViewModel checkIdViewModel = new CheckIdViewModel(taskManager, resourceProvider, dasherExperimentHelper, dasherStateManager, scheduler, checkIdTrace);
        return checkIdViewModel;
    }

    @Override
    public CheckIdViewModel get() {
        CheckIdViewModel checkIdViewModel = newInstance(this.serviceProvider.get(), this.sessionProvider.get(), this.walletProvider.get(), this.repositoryProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
        return checkIdViewModel;
    }
}
