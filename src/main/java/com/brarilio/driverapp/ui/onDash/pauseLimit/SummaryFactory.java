package com.brarilio.driverapp.ui.onDash.pauseLimit;

import com.brarilio.driverapp.core.telemetry.PauseTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Creates a fresh LimitPauseViewModel per get(); no instance is kept between calls.
 */
public final class SummaryFactory implements a {
    private final a<DashManager> dashManagerProvider;
    private final a<EndDashViewModel> endDashViewModelProvider;
    private final a<PauseTelemetry> pauseTelemetryProvider;
    private final a<ResourceProvider> resourceProvider;

    /**
     * Argument order differs from the field order. It is dash manager, resources, telemetry,
     * end-dash view model, and create, newInstance and the view model constructor repeat it.
     */
    public SummaryFactory(a<DashManager> dashManagerProvider, a<ResourceProvider> resourceProvider, a<PauseTelemetry> pauseTelemetryProvider, a<EndDashViewModel> endDashViewModelProvider) {
        this.dashManagerProvider = dashManagerProvider;
        this.resourceProvider = resourceProvider;
        this.pauseTelemetryProvider = pauseTelemetryProvider;
        this.endDashViewModelProvider = endDashViewModelProvider;
    }

    public static SummaryFactory create(a<DashManager> dashManagerProvider, a<ResourceProvider> resourceProvider, a<PauseTelemetry> pauseTelemetryProvider, a<EndDashViewModel> endDashViewModelProvider) {
        return new SummaryFactory(dashManagerProvider, resourceProvider, pauseTelemetryProvider, endDashViewModelProvider);
    }

    public static LimitPauseViewModel newInstance(DashManager dashManager, ResourceProvider resourceProvider, PauseTelemetry pauseTelemetry, EndDashViewModel endDashViewModel) {
        return new LimitPauseViewModel(dashManager, resourceProvider, pauseTelemetry, endDashViewModel);
    }

    @Override
    public LimitPauseViewModel get() {
        // Each field is read once per call, in that same order.
        return newInstance(this.dashManagerProvider.get(), this.resourceProvider.get(), this.pauseTelemetryProvider.get(), this.endDashViewModelProvider.get());
    }
}
