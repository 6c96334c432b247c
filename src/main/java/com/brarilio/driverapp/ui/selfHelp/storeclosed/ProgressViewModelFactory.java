/*
 * Dependency provider for ConfirmStoreClosedViewModel. get() resolves one DasherStateManager, one
 * telemetry object and one Scheduler, then constructs the view model through newInstance. The
 * static create and newInstance methods offer the same construction with providers or with
 * concrete values.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProgressViewModelFactory implements Provider<ConfirmStoreClosedViewModel> {
    private final Provider<DasherStateManager> dataSourceProvider;

    private final Provider<Scheduler> dispatcherProvider;

    private final Provider<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Arguments follow the view model's order: data source, tracer, dispatcher.
     */
    public ProgressViewModelFactory(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProgressViewModelFactory create(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        return new ProgressViewModelFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    public static ConfirmStoreClosedViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, Scheduler dispatcher) {
        return new ConfirmStoreClosedViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public ConfirmStoreClosedViewModel get() {
        // Each call builds a new view model from whatever the three providers return at that
        // moment.
        ConfirmStoreClosedViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
