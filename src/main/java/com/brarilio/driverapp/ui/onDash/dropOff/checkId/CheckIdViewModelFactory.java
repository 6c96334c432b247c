/*
 * Creates CheckIdViewModel objects from six dependencies: a TaskManager, ResourceProvider,
 * DasherExperimentHelper, DasherStateManager, RxJava Scheduler and CheckIdTrace. Each dependency
 * is held as a Provider and resolved only when get() runs. get() passes the six values to
 * newInstance in the constructor's order. newInstance can also be called directly with ready
 * objects.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.reporting.CheckIdTrace;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class CheckIdViewModelFactory implements Provider {
    /**
     * Field names do not follow the types. serviceProvider yields the TaskManager, sessionProvider
     * the ResourceProvider, walletProvider the DasherExperimentHelper, repositoryProvider the
     * DasherStateManager and analyticsProvider the CheckIdTrace.
     */
    private final Provider<CheckIdTrace> analyticsProvider;
    private final Provider<DasherStateManager> repositoryProvider;
    private final Provider<TaskManager> serviceProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ResourceProvider> sessionProvider;
    private final Provider<DasherExperimentHelper> walletProvider;

    /**
     * Parameters follow the view model's argument order: task manager, resources, experiment
     * helper, state manager, scheduler, trace. All six generic types differ, so passing them in
     * the wrong order fails to compile instead of misrouting.
     */
    public CheckIdViewModelFactory(Provider<TaskManager> serviceProvider, Provider<ResourceProvider> sessionProvider, Provider<DasherExperimentHelper> walletProvider, Provider<DasherStateManager> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CheckIdTrace> analyticsProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.walletProvider = walletProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CheckIdViewModelFactory create(Provider<TaskManager> serviceProvider, Provider<ResourceProvider> sessionProvider, Provider<DasherExperimentHelper> walletProvider, Provider<DasherStateManager> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CheckIdTrace> analyticsProvider) {
        CheckIdViewModelFactory checkIdViewModelFactory = new CheckIdViewModelFactory(serviceProvider, sessionProvider, walletProvider, repositoryProvider, schedulerProvider, analyticsProvider);
        return checkIdViewModelFactory;
    }

    public static CheckIdViewModel newInstance(TaskManager taskManager, ResourceProvider resourceProvider, DasherExperimentHelper dasherExperimentHelper, DasherStateManager dasherStateManager, Scheduler scheduler, CheckIdTrace checkIdTrace) {
        CheckIdViewModel checkIdViewModel = new CheckIdViewModel(taskManager, resourceProvider, dasherExperimentHelper, dasherStateManager, scheduler, checkIdTrace);
        return checkIdViewModel;
    }

    @Override
    public CheckIdViewModel get() {
        // Every call fetches from all six providers and constructs a new CheckIdViewModel.
        CheckIdViewModel checkIdViewModel = newInstance(this.serviceProvider.get(), this.sessionProvider.get(), this.walletProvider.get(), this.repositoryProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
        return checkIdViewModel;
    }
}
