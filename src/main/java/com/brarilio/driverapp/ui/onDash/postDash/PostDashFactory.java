/*
 * Supplies DashSummaryViewModel instances through the javax.inject Provider interface. Ten
 * dependency providers are stored at construction, either directly or through the static create
 * wrapper, and stay unresolved until get(). Each get() call pulls one value from every provider
 * and passes all ten by position to newInstance, which runs the view model constructor and returns
 * the result. Every call therefore builds a new view model. Whether its dependencies are shared
 * between calls depends only on the providers given.
 */
package com.brarilio.driverapp.ui.onDash.postDash;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;
import com.brarilio.driverapp.util.DateTimeProvider;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PostDashFactory implements Provider {
    private final Provider<Application> applicationProvider;
    private final Provider<DashManager> dashManagerProvider;
    private final Provider<DasherStateManager> dasherStateManagerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Feeds the DasherExperimentHelper, the fifth argument of the view model constructor; go by
     * this field's type, not its name, when wiring it.
     */
    private final Provider<DasherExperimentHelper> walletProvider;
    private final Provider<PayCampaignManager> payCampaignManagerProvider;
    private final Provider<ErrorMessageProvider> errorMessageProviderProvider;
    private final Provider<DashSummaryTelemetry> telemetryProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<DateTimeProvider> dateTimeProviderProvider;

    /**
     * Stores the providers without calling them, so construction creates no dependencies. A null
     * provider would only fail later, when get() dereferences it.
     */
    public PostDashFactory(Provider<Application> applicationProvider, Provider<DashManager> dashManagerProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<PayCampaignManager> payCampaignManagerProvider, Provider<ErrorMessageProvider> errorMessageProviderProvider, Provider<DashSummaryTelemetry> telemetryProvider, Provider<Scheduler> schedulerProvider, Provider<DateTimeProvider> dateTimeProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.dashManagerProvider = dashManagerProvider;
        this.dasherStateManagerProvider = dasherStateManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.walletProvider = experimentHelperProvider;
        this.payCampaignManagerProvider = payCampaignManagerProvider;
        this.errorMessageProviderProvider = errorMessageProviderProvider;
        this.telemetryProvider = telemetryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dateTimeProviderProvider = dateTimeProviderProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static PostDashFactory create(Provider<Application> applicationProvider, Provider<DashManager> dashManagerProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<PayCampaignManager> payCampaignManagerProvider, Provider<ErrorMessageProvider> errorMessageProviderProvider, Provider<DashSummaryTelemetry> telemetryProvider, Provider<Scheduler> schedulerProvider, Provider<DateTimeProvider> dateTimeProviderProvider) {
        return new PostDashFactory(applicationProvider, dashManagerProvider, dasherStateManagerProvider, resourceProviderProvider, experimentHelperProvider, payCampaignManagerProvider, errorMessageProviderProvider, telemetryProvider, schedulerProvider, dateTimeProviderProvider);
    }

    /**
     * Can be called with already resolved values, skipping the providers entirely; get() also
     * routes through it, so both paths build the view model the same way.
     */
    public static DashSummaryViewModel newInstance(Application application, DashManager dashManager, DasherStateManager dasherStateManager, ResourceProvider resourceProvider, DasherExperimentHelper dasherExperimentHelper, PayCampaignManager payCampaignManager, ErrorMessageProvider errorMessageProvider, DashSummaryTelemetry dashSummaryTelemetry, Scheduler scheduler, DateTimeProvider dateTimeProvider) {
        DashSummaryViewModel dashSummaryViewModel = new DashSummaryViewModel(application, dashManager, dasherStateManager, resourceProvider, dasherExperimentHelper, payCampaignManager, errorMessageProvider, dashSummaryTelemetry, scheduler, dateTimeProvider);
        return dashSummaryViewModel;
    }

    @Override
    public DashSummaryViewModel get() {
        // Each provider's get() is invoked once per call, left to right, in the same order as
        // newInstance's parameters. An exception from any provider aborts creation before the view
        // model constructor runs, and the later providers are then never queried.
        return newInstance(this.applicationProvider.get(), this.dashManagerProvider.get(), this.dasherStateManagerProvider.get(), this.resourceProviderProvider.get(), this.walletProvider.get(), this.payCampaignManagerProvider.get(), this.errorMessageProviderProvider.get(), this.telemetryProvider.get(), this.schedulerProvider.get(), this.dateTimeProviderProvider.get());
    }
}
