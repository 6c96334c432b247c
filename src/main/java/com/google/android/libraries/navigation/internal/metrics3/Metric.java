/*
 * Abstract value describing one metric to report. Its accessors are package-private, so only this
 * package reads them, and builder() starts with isEventNameConstant already set to false.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

public abstract class Metric {
    public static MetricBuilderBase builder() {
        return new MetricBuilder().setIsEventNameConstant(false);
    }

    abstract String customEventName();

    abstract boolean isEventNameConstant();

    abstract TelemetryEvent metric();

    abstract PlatformInfo metricExtension();

    abstract String accountableComponentName();
}
