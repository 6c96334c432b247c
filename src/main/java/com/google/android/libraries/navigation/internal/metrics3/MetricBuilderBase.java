/*
 * Fluent builder contract for Metric. Every setter returns the builder so calls can chain, and
 * build() yields the finished Metric; MetricBuilder is the implementation that Metric.builder()
 * hands out.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

public abstract class MetricBuilderBase {
    public abstract MetricBuilderBase setCustomEventName(String str);

    public abstract MetricBuilderBase setIsEventNameConstant(boolean z);

    public abstract MetricBuilderBase setMetric(TelemetryEvent telemetryEvent);

    public abstract MetricBuilderBase setMetricExtension(PlatformInfo platformInfo);

    public abstract MetricBuilderBase setAccountableComponentName(String str);

    public abstract Metric build();
}
