package com.brarilio.driverapp.api.adapter;

import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry;

/**
 * Builds ApiResultMapper from the ServiceHealthTelemetry source. It holds no mapper, so each
 * result is separate.
 */
public final class ResponseAdapterFactory implements k.a.a {
    private final k.a.a<ServiceHealthTelemetry> telemetryProvider;

    public ResponseAdapterFactory(k.a.a<ServiceHealthTelemetry> telemetryProvider) {
        this.telemetryProvider = telemetryProvider;
    }

    public static ResponseAdapterFactory create(k.a.a<ServiceHealthTelemetry> telemetryProvider) {
        return new ResponseAdapterFactory(telemetryProvider);
    }

    public static ApiResultMapper newInstance(ServiceHealthTelemetry serviceHealthTelemetry) {
        return new ApiResultMapper(serviceHealthTelemetry);
    }

    @Override // k.a.a
    public ApiResultMapper get() {
        // The telemetry is read from its source on every call.
        return newInstance(this.telemetryProvider.get());
    }
}
