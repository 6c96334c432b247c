package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import j.c.d0;

/**
 * Builds a new StoreClosedViewModel on every get(), from the same three dependencies as the
 * confirm-dialog factory.
 */
public final class ProgressPresenterFactory implements k.a.a<StoreClosedViewModel> {
    private final k.a.a<DasherStateManager> dataSourceProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Argument order is data source, telemetry, dispatcher, the same in create and newInstance.
     */
    public ProgressPresenterFactory(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProgressPresenterFactory create(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        return new ProgressPresenterFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    public static StoreClosedViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, d0 dispatcher) {
        return new StoreClosedViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public StoreClosedViewModel get() {
        StoreClosedViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
