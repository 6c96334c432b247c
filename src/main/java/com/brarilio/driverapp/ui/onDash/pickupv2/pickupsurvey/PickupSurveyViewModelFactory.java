package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.application.TooltipReminder;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a PickupSurveyViewModel from five providers. Each get() resolves every provider again and
 * constructs a new view model.
 */
public final class PickupSurveyViewModelFactory implements k.a.a {
    private final k.a.a<DasherPreferences> repositoryProvider;
    private final k.a.a<TooltipReminder> sessionProvider;
    private final k.a.a<FulfillmentComponentTelemetry> resourceProvider;
    private final k.a.a<ResourceProvider> schedulerProvider;
    private final k.a.a<d0> analyticsProvider;

    /**
     * The fields do not follow the parameter names. repositoryProvider holds DasherPreferences,
     * sessionProvider holds TooltipReminder, resourceProvider holds the telemetry,
     * schedulerProvider holds ResourceProvider, and analyticsProvider holds the d0 provider.
     */
    public PickupSurveyViewModelFactory(k.a.a<DasherPreferences> dasherPreferencesProvider, k.a.a<TooltipReminder> tooltipReminderProvider, k.a.a<FulfillmentComponentTelemetry> telemetryProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> schedulerProviderArg) {
        this.repositoryProvider = dasherPreferencesProvider;
        this.sessionProvider = tooltipReminderProvider;
        this.resourceProvider = telemetryProvider;
        this.schedulerProvider = resourceProviderProvider;
        this.analyticsProvider = schedulerProviderArg;
    }

    public static PickupSurveyViewModelFactory create(k.a.a<DasherPreferences> dasherPreferencesProvider, k.a.a<TooltipReminder> tooltipReminderProvider, k.a.a<FulfillmentComponentTelemetry> telemetryProvider, k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<d0> schedulerProviderArg) {
        return new PickupSurveyViewModelFactory(dasherPreferencesProvider, tooltipReminderProvider, telemetryProvider, resourceProviderProvider, schedulerProviderArg);
    }

    public static PickupSurveyViewModel newInstance(DasherPreferences dasherPreferences, TooltipReminder tooltipReminder, FulfillmentComponentTelemetry fulfillmentComponentTelemetry, ResourceProvider resourceProvider, d0 scheduler) {
        return new PickupSurveyViewModel(dasherPreferences, tooltipReminder, fulfillmentComponentTelemetry, resourceProvider, scheduler);
    }

    @Override
    public PickupSurveyViewModel get() {
        // Arguments must stay in PickupSurveyViewModel constructor order, read from the fields as
        // mapped in the constructor.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.resourceProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
    }
}
