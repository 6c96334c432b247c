/*
 * Creates BarcodeSummaryViewModel objects from six dependencies: a ResourceProvider, TaskManager,
 * BarcodeScanner, BypassManager, BypassViewModel and an RxJava Scheduler. Each dependency is held
 * as a Provider and resolved only inside get(). get() hands the six values to newInstance in the
 * view model constructor's order. Callers can also use newInstance directly with ready objects.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class BarcodeSummaryPresenterFactory implements Provider {
    /**
     * Field names do not follow the types. apiProvider yields the BypassManager, dataProvider the
     * TaskManager, resourceProvider the BypassViewModel, repositoryProvider the BarcodeScanner and
     * serviceProvider the ResourceProvider.
     */
    private final Provider<BypassManager> apiProvider;
    private final Provider<TaskManager> dataProvider;
    private final Provider<BypassViewModel> resourceProvider;
    private final Provider<BarcodeScanner> repositoryProvider;
    private final Provider<ResourceProvider> serviceProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * Parameters come in the order service, data, repository, api, resource, scheduler. get()
     * passes the resolved values on in that same order. All six generic types differ, so a swapped
     * argument fails to compile.
     */
    public BarcodeSummaryPresenterFactory(Provider<ResourceProvider> serviceProvider, Provider<TaskManager> dataProvider, Provider<BarcodeScanner> repositoryProvider, Provider<BypassManager> apiProvider, Provider<BypassViewModel> resourceProvider, Provider<Scheduler> schedulerProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static BarcodeSummaryPresenterFactory create(Provider<ResourceProvider> serviceProvider, Provider<TaskManager> dataProvider, Provider<BarcodeScanner> repositoryProvider, Provider<BypassManager> apiProvider, Provider<BypassViewModel> resourceProvider, Provider<Scheduler> schedulerProvider) {
        BarcodeSummaryPresenterFactory barcodeSummaryPresenterFactory = new BarcodeSummaryPresenterFactory(serviceProvider, dataProvider, repositoryProvider, apiProvider, resourceProvider, schedulerProvider);
        return barcodeSummaryPresenterFactory;
    }

    public static BarcodeSummaryViewModel newInstance(ResourceProvider resourceProvider, TaskManager taskManager, BarcodeScanner barcodeScanner, BypassManager bypassManager, BypassViewModel bypassViewModel, Scheduler scheduler) {
        BarcodeSummaryViewModel barcodeSummaryViewModel = new BarcodeSummaryViewModel(resourceProvider, taskManager, barcodeScanner, bypassManager, bypassViewModel, scheduler);
        return barcodeSummaryViewModel;
    }

    @Override
    public BarcodeSummaryViewModel get() {
        // Every call fetches from all six providers and builds a new view model. The Scheduler is
        // passed through to the constructor as fetched.
        BarcodeSummaryViewModel barcodeSummaryViewModel = newInstance(this.serviceProvider.get(), this.dataProvider.get(), this.repositoryProvider.get(), this.apiProvider.get(), this.resourceProvider.get(), this.schedulerProvider.get());
        return barcodeSummaryViewModel;
    }
}
