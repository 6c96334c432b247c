package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Produces a fresh BarcodeSummaryViewModel on each get(), pulling one value from each of the six
 * providers per call.
 */
public final class BarcodeSummaryPresenterFactory implements k.a.a {
    /**
     * Field names don't follow the types they hold. resourceProvider holds BypassViewModel,
     * serviceProvider holds ResourceProvider, and apiProvider holds BypassManager.
     */
    private final k.a.a<BypassManager> apiProvider;
    private final k.a.a<TaskManager> dataProvider;
    private final k.a.a<BypassViewModel> resourceProvider;
    private final k.a.a<BarcodeScanner> repositoryProvider;
    private final k.a.a<ResourceProvider> serviceProvider;
    private final k.a.a<d0> schedulerProvider;

    /**
     * create, this constructor and newInstance all use one argument order: ResourceProvider,
     * TaskManager, BarcodeScanner, BypassManager, BypassViewModel, scheduler.
     */
    public BarcodeSummaryPresenterFactory(k.a.a<ResourceProvider> serviceProvider, k.a.a<TaskManager> dataProvider, k.a.a<BarcodeScanner> repositoryProvider, k.a.a<BypassManager> apiProvider, k.a.a<BypassViewModel> resourceProvider, k.a.a<d0> schedulerProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static BarcodeSummaryPresenterFactory create(k.a.a<ResourceProvider> serviceProvider, k.a.a<TaskManager> dataProvider, k.a.a<BarcodeScanner> repositoryProvider, k.a.a<BypassManager> apiProvider, k.a.a<BypassViewModel> resourceProvider, k.a.a<d0> schedulerProvider) {
        BarcodeSummaryPresenterFactory barcodeSummaryPresenterFactory = new BarcodeSummaryPresenterFactory(serviceProvider, dataProvider, repositoryProvider, apiProvider, resourceProvider, schedulerProvider);
        return barcodeSummaryPresenterFactory;
    }

    public static BarcodeSummaryViewModel newInstance(ResourceProvider resourceProvider, TaskManager taskManager, BarcodeScanner barcodeScanner, BypassManager bypassManager, BypassViewModel bypassViewModel, d0 scheduler) {
        BarcodeSummaryViewModel barcodeSummaryViewModel = new BarcodeSummaryViewModel(resourceProvider, taskManager, barcodeScanner, bypassManager, bypassViewModel, scheduler);
        return barcodeSummaryViewModel;
    }

    @Override
    public BarcodeSummaryViewModel get() {
        BarcodeSummaryViewModel barcodeSummaryViewModel = newInstance(this.serviceProvider.get(), this.dataProvider.get(), this.repositoryProvider.get(), this.apiProvider.get(), this.resourceProvider.get(), this.schedulerProvider.get());
        return barcodeSummaryViewModel;
    }
}
