/*
 * Dependency provider for StoreClosedViewModel. It takes the same three dependency types as the
 * call-support and confirm-store-closed factories, but builds a different view model. get()
 * resolves each provider once and passes the values to the constructor through newInstance.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProgressPresenterFactory implements Provider<StoreClosedViewModel> {
    private final Provider<DasherStateManager> dataSourceProvider;

    private final Provider<Scheduler> dispatcherProvider;

    private final Provider<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Parameter order is DasherStateManager, telemetry, Scheduler, which matches newInstance and
     * the view model constructor.
     */
    public ProgressPresenterFactory(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProgressPresenterFactory create(Provider<DasherStateManager> dataSourceProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider) {
        return new ProgressPresenterFactory(dataSourceProvider, tracerProvider, dispatcherProvider);
    }

    /**
     * Builds the view model from concrete dependencies without going through providers.
     */
    public static StoreClosedViewModel newInstance(DasherStateManager dataSource, DasherReportStoreClosedTelemetry tracer, Scheduler dispatcher) {
        return new StoreClosedViewModel(dataSource, tracer, dispatcher);
    }

    @Override
    public StoreClosedViewModel get() {
        // Each call returns a new StoreClosedViewModel built from the three providers' current
        // values.
        StoreClosedViewModel newInstance = newInstance(this.dataSourceProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
