/*
 * Supplies ApiResultMapper objects: get() asks the telemetry provider for a ServiceHealthTelemetry
 * and passes it to newInstance, which builds the mapper around it.
 */
package com.brarilio.driverapp.api.adapter;

import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;
import javax.inject.Provider;

public final class ResponseAdapterFactory implements Provider {
    private final Provider<ServiceHealthTelemetry> telemetryProvider;

    public ResponseAdapterFactory(Provider<ServiceHealthTelemetry> telemetryProvider) {
        this.telemetryProvider = telemetryProvider;
    }

    public static ResponseAdapterFactory create(Provider<ServiceHealthTelemetry> telemetryProvider) {
        return new ResponseAdapterFactory(telemetryProvider);
    }

    public static ApiResultMapper newInstance(ServiceHealthTelemetry serviceHealthTelemetry) {
        return new ApiResultMapper(serviceHealthTelemetry);
    }

    @Override // javax.inject.Provider
    public ApiResultMapper get() {
        // A new mapper is built on every call, each holding whatever telemetry object the provider
        // returned at that moment.
        return newInstance(this.telemetryProvider.get());
    }
}
