/*
 * Builds RestRequirementViewModel instances for javax.inject. get pulls a RestRequirementTelemetry
 * from the wrapped provider and passes it to newInstance, so each get call yields a new view
 * model. create and the constructor only store the provider.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement;

import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry;
import javax.inject.Provider;

public final class RestRequirementFactory implements Provider {
    private final Provider<RestRequirementTelemetry> provider;

    public RestRequirementFactory(Provider<RestRequirementTelemetry> provider) {
        this.provider = provider;
    }

    public static RestRequirementFactory create(Provider<RestRequirementTelemetry> provider) {
        return new RestRequirementFactory(provider);
    }

    public static RestRequirementViewModel newInstance(RestRequirementTelemetry restRequirementTelemetry) {
        return new RestRequirementViewModel(restRequirementTelemetry);
    }

    @Override // javax.inject.Provider
    public RestRequirementViewModel get() {
        return newInstance(this.provider.get());
    }
}
