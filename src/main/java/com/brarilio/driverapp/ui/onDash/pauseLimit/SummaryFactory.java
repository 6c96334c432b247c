/*
 * Builds a LimitPauseViewModel from four providers. The constructor and create only store them.
 * Each get() fetches a DashManager, ResourceProvider, PauseTelemetry and EndDashViewModel in that
 * order and passes them to newInstance, which calls the view model constructor in the same order.
 * The EndDashViewModel is thus a plain constructor dependency, fetched from its provider on each
 * get().
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit;

import com.brarilio.driverapp.core.telemetry.PauseTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class SummaryFactory implements Provider {
    /**
     * Field declaration order differs from the constructor's parameter order; the fields are
     * assigned by name, so only the parameter order matters to callers.
     */
    private final Provider<DashManager> dashManagerProvider;
    private final Provider<EndDashViewModel> endDashViewModelProvider;
    private final Provider<PauseTelemetry> pauseTelemetryProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public SummaryFactory(Provider<DashManager> dashManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<PauseTelemetry> pauseTelemetryProvider, Provider<EndDashViewModel> endDashViewModelProvider) {
        this.dashManagerProvider = dashManagerProvider;
        this.resourceProvider = resourceProvider;
        this.pauseTelemetryProvider = pauseTelemetryProvider;
        this.endDashViewModelProvider = endDashViewModelProvider;
    }

    public static SummaryFactory create(Provider<DashManager> dashManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<PauseTelemetry> pauseTelemetryProvider, Provider<EndDashViewModel> endDashViewModelProvider) {
        return new SummaryFactory(dashManagerProvider, resourceProvider, pauseTelemetryProvider, endDashViewModelProvider);
    }

    public static LimitPauseViewModel newInstance(DashManager dashManager, ResourceProvider resourceProvider, PauseTelemetry pauseTelemetry, EndDashViewModel endDashViewModel) {
        return new LimitPauseViewModel(dashManager, resourceProvider, pauseTelemetry, endDashViewModel);
    }

    @Override
    public LimitPauseViewModel get() {
        return newInstance(this.dashManagerProvider.get(), this.resourceProvider.get(), this.pauseTelemetryProvider.get(), this.endDashViewModelProvider.get());
    }
}
