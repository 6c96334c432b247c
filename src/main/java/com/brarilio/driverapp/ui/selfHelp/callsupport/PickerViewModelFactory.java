package com.brarilio.driverapp.ui.selfHelp.callsupport;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import j.c.d0;

/**
 * Every get() builds a new CallSupportViewModel, and no instance is kept between calls.
 */
public final class PickerViewModelFactory implements k.a.a<CallSupportViewModel> {
    private final k.a.a<DasherStateManager> dataSourceProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Parameter order is data source, telemetry, dispatcher. It differs from the field declaration
     * order, and create and newInstance use the same order.
     */
    public PickerViewModelFactory(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PickerViewModelFactory create(k.a.a<DasherStateManager> dataSourceProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider) {
        return new PickerViewModelFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    public static CallSupportViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, d0 dispatcher) {
        return new CallSupportViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public CallSupportViewModel get() {
        CallSupportViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
