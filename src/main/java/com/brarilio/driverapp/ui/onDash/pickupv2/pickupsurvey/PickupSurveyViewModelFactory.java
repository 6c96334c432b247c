/*
 * Supplies PickupSurveyViewModel instances through the javax.inject Provider interface. The
 * constructor, or the static create wrapper, only stores five dependency providers, and nothing is
 * resolved until get() runs. Each get() call asks every stored provider for a value and passes the
 * five values by position to newInstance, which calls the view model constructor. Every call
 * therefore yields a new view model.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.application.TooltipReminder;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PickupSurveyViewModelFactory implements Provider {
    /**
     * The generic type, not the field name, tells which view model argument each of these five
     * fields feeds; this one feeds the DasherPreferences argument.
     */
    private final Provider<DasherPreferences> repositoryProvider;
    private final Provider<TooltipReminder> sessionProvider;
    private final Provider<FulfillmentComponentTelemetry> resourceProvider;
    private final Provider<ResourceProvider> schedulerProvider;
    private final Provider<Scheduler> analyticsProvider;

    public PickupSurveyViewModelFactory(Provider<DasherPreferences> dasherPreferencesProvider, Provider<TooltipReminder> tooltipReminderProvider, Provider<FulfillmentComponentTelemetry> telemetryProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> schedulerProviderArg) {
        this.repositoryProvider = dasherPreferencesProvider;
        this.sessionProvider = tooltipReminderProvider;
        this.resourceProvider = telemetryProvider;
        this.schedulerProvider = resourceProviderProvider;
        this.analyticsProvider = schedulerProviderArg;
    }

    public static PickupSurveyViewModelFactory create(Provider<DasherPreferences> dasherPreferencesProvider, Provider<TooltipReminder> tooltipReminderProvider, Provider<FulfillmentComponentTelemetry> telemetryProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Scheduler> schedulerProviderArg) {
        return new PickupSurveyViewModelFactory(dasherPreferencesProvider, tooltipReminderProvider, telemetryProvider, resourceProviderProvider, schedulerProviderArg);
    }

    public static PickupSurveyViewModel newInstance(DasherPreferences dasherPreferences, TooltipReminder tooltipReminder, FulfillmentComponentTelemetry fulfillmentComponentTelemetry, ResourceProvider resourceProvider, Scheduler scheduler) {
        return new PickupSurveyViewModel(dasherPreferences, tooltipReminder, fulfillmentComponentTelemetry, resourceProvider, scheduler);
    }

    @Override
    public PickupSurveyViewModel get() {
        // Argument order must match newInstance: preferences, tooltip reminder, telemetry,
        // resource provider, scheduler. Java evaluates them left to right, and the providers are
        // queried afresh on every call.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.resourceProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
    }
}
