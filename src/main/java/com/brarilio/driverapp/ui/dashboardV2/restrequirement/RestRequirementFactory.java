package com.brarilio.driverapp.ui.dashboardV2.restrequirement;

import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry;

public final class RestRequirementFactory implements k.a.a {
    private final k.a.a<RestRequirementTelemetry> provider;

    public RestRequirementFactory(k.a.a<RestRequirementTelemetry> provider) {
        this.provider = provider;
    }

    public static RestRequirementFactory create(k.a.a<RestRequirementTelemetry> provider) {
        return new RestRequirementFactory(provider);
    }

    /**
     * Builds the view model from telemetry the caller already holds, bypassing the provider.
     */
    public static RestRequirementViewModel newInstance(RestRequirementTelemetry restRequirementTelemetry) {
        return new RestRequirementViewModel(restRequirementTelemetry);
    }

    @Override // k.a.a
    public RestRequirementViewModel get() {
        // Asks the provider for telemetry on every call and always returns a new view model, never
        // a shared one.
        return newInstance(this.provider.get());
    }
}
