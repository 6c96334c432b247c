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

import j.c.d0;

/**
 * Builds a DashSummaryViewModel from ten providers. Every get() resolves all ten again and
 * constructs a new view model.
 */
public final class PostDashFactory implements k.a.a {
    private final k.a.a<Application> applicationProvider;
    private final k.a.a<DashManager> dashManagerProvider;
    private final k.a.a<DasherStateManager> dasherStateManagerProvider;
    private final k.a.a<ResourceProvider> resourceProviderProvider;
    private final k.a.a<DasherExperimentHelper> walletProvider;
    private final k.a.a<PayCampaignManager> payCampaignManagerProvider;
    private final k.a.a<ErrorMessageProvider> errorMessageProviderProvider;
    private final k.a.a<DashSummaryTelemetry> telemetryProvider;
    private final k.a.a<d0> schedulerProvider;
    private final k.a.a<DateTimeProvider> dateTimeProviderProvider;

    /**
     * walletProvider holds the DasherExperimentHelper provider passed as experimentHelperProvider.
     * Every other field keeps its parameter's name.
     */
    public PostDashFactory(k.a.a<Application> applicationProvider, k.a.a<DashManager> dashManagerProvider, k.a.a<DasherStateManager> dasherStateManagerProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<DasherExperimentHelper> experimentHelperProvider, k.a.a<PayCampaignManager> payCampaignManagerProvider, k.a.a<ErrorMessageProvider> errorMessageProviderProvider, k.a.a<DashSummaryTelemetry> telemetryProvider, k.a.a<d0> schedulerProvider, k.a.a<DateTimeProvider> dateTimeProviderProvider) {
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

    public static PostDashFactory create(k.a.a<Application> applicationProvider, k.a.a<DashManager> dashManagerProvider, k.a.a<DasherStateManager> dasherStateManagerProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<DasherExperimentHelper> experimentHelperProvider, k.a.a<PayCampaignManager> payCampaignManagerProvider, k.a.a<ErrorMessageProvider> errorMessageProviderProvider, k.a.a<DashSummaryTelemetry> telemetryProvider, k.a.a<d0> schedulerProvider, k.a.a<DateTimeProvider> dateTimeProviderProvider) {
        return new PostDashFactory(applicationProvider, dashManagerProvider, dasherStateManagerProvider, resourceProviderProvider, experimentHelperProvider, payCampaignManagerProvider, errorMessageProviderProvider, telemetryProvider, schedulerProvider, dateTimeProviderProvider);
    }

    /**
     * Static, so a caller holding already-resolved dependencies can build the view model without
     * providers. The ten arguments go to the constructor in the same order.
     */
    public static DashSummaryViewModel newInstance(Application application, DashManager dashManager, DasherStateManager dasherStateManager, ResourceProvider resourceProvider, DasherExperimentHelper dasherExperimentHelper, PayCampaignManager payCampaignManager, ErrorMessageProvider errorMessageProvider, DashSummaryTelemetry dashSummaryTelemetry, d0 scheduler, DateTimeProvider dateTimeProvider) {
        DashSummaryViewModel dashSummaryViewModel = new DashSummaryViewModel(application, dashManager, dasherStateManager, resourceProvider, dasherExperimentHelper, payCampaignManager, errorMessageProvider, dashSummaryTelemetry, scheduler, dateTimeProvider);
        return dashSummaryViewModel;
    }

    @Override
    public DashSummaryViewModel get() {
        // Order must match newInstance: application, dash manager, dasher state manager,
        // resources, experiment helper, pay campaigns, error messages, telemetry, scheduler,
        // date-time provider.
        return newInstance(this.applicationProvider.get(), this.dashManagerProvider.get(), this.dasherStateManagerProvider.get(), this.resourceProviderProvider.get(), this.walletProvider.get(), this.payCampaignManagerProvider.get(), this.errorMessageProviderProvider.get(), this.telemetryProvider.get(), this.schedulerProvider.get(), this.dateTimeProviderProvider.get());
    }
}
