/*
 * Collects a Metric's five properties through chained setters, and build() turns them into a
 * MetricValue. metric and isEventNameConstant are required; the other three may stay null.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

final class MetricBuilder extends MetricBuilderBase {

    private String customEventName;

    /**
     * Boxed so that build() can tell an unset flag (null) from false.
     */
    private Boolean isEventNameConstant;

    private TelemetryEvent metric;

    private PlatformInfo metricExtension;

    private String accountableComponentName;

    @Override
    public final MetricBuilderBase setCustomEventName(String str) {
        this.customEventName = str;
        return this;
    }

    @Override
    public final MetricBuilderBase setIsEventNameConstant(boolean z) {
        this.isEventNameConstant = Boolean.valueOf(z);
        return this;
    }

    @Override
    public final MetricBuilderBase setMetric(TelemetryEvent telemetryEvent) {
        // Rejects null at once, unlike the other setters, which all accept null.
        if (telemetryEvent != null) {
            this.metric = telemetryEvent;
            return this;
        }
        throw new NullPointerException("Null metric");
    }

    @Override
    public final MetricBuilderBase setMetricExtension(PlatformInfo platformInfo) {
        this.metricExtension = platformInfo;
        return this;
    }

    @Override
    public final MetricBuilderBase setAccountableComponentName(String str) {
        this.accountableComponentName = str;
        return this;
    }

    @Override
    public final Metric build() {
        // Each missing required property's name is appended with a leading space. With both unset,
        // concat becomes " isEventNameConstant metric" and the message reads "Missing required
        // properties: isEventNameConstant metric".
        String concat = "";
        String str;
        Boolean bool = this.isEventNameConstant;
        if (bool == null) {
            concat = "".concat(" isEventNameConstant");
        }
        if (this.metric == null) {
            concat = String.valueOf(concat).concat(" metric");
        }
        // Builders from Metric.builder() already have the flag set, so on that path only a missing
        // metric can reach this throw.
        if (!concat.isEmpty()) {
            throw new IllegalStateException((str = String.valueOf(concat)).length() != 0
                    ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
        }
        // Unboxing cannot meet null here, because the check above throws when the flag is unset.
        return new MetricValue(this.customEventName, this.isEventNameConstant.booleanValue(), this.metric, this.metricExtension, this.accountableComponentName);
    }
}
