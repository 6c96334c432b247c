package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import j.c.d0;

/**
 * Same dependencies as the call-support factory, but it builds ConfirmStoreClosedViewModel. Each
 * get() returns a new one.
 */
public final class ProgressViewModelFactory implements k.a.a<ConfirmStoreClosedViewModel> {
    private final k.a.a<DasherStateManager> dataSourceProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Argument order is data source, telemetry, dispatcher, matching the view model constructor
     * and create.
     */
    public ProgressViewModelFactory(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProgressViewModelFactory create(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        return new ProgressViewModelFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    public static ConfirmStoreClosedViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, d0 dispatcher) {
        return new ConfirmStoreClosedViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public ConfirmStoreClosedViewModel get() {
        ConfirmStoreClosedViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
