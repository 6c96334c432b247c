/*
 * Dependency provider for CallSupportDialogViewModel. It holds three providers, and get() pulls
 * one value from each and passes them to the view model constructor. The static create and
 * newInstance methods expose the same construction either with providers or with ready-made
 * dependencies.
 */
package com.brarilio.driverapp.ui.selfHelp.callsupport;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Every get() builds a new CallSupportDialogViewModel, and no instance is kept between calls.
 */
public final class PickerViewModelFactory implements Provider<CallSupportDialogViewModel> {
    private final Provider<DasherStateManager> dataSourceProvider;

    private final Provider<Scheduler> dispatcherProvider;

    private final Provider<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Arguments arrive as dataSource, tracer, dispatcher, which is the view model constructor's
     * order, not the field declaration order.
     */
    public PickerViewModelFactory(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Same as the constructor. It only gives generated or wiring code a static entry point.
     */
    public static PickerViewModelFactory create(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        return new PickerViewModelFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    /**
     * Builds a view model straight from concrete dependencies, skipping the providers, for example
     * in tests.
     */
    public static CallSupportDialogViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, Scheduler dispatcher) {
        return new CallSupportDialogViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public CallSupportDialogViewModel get() {
        // Calls each provider's get() once per call, in the order dataSource, tracer, dispatcher.
        // Whether those values are shared depends on the providers.
        CallSupportDialogViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
