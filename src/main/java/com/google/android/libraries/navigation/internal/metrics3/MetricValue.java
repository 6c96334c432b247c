/*
 * Immutable Metric that MetricBuilder.build() returns, with value semantics. equals and hashCode
 * cover all five properties and handle null strings and a null extension. metric itself is assumed
 * non-null, as MetricBuilder guarantees.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;

final class MetricValue extends Metric {

    private final String customEventName;

    private final boolean isEventNameConstant;

    private final TelemetryEvent metric;

    private final PlatformInfo metricExtension;

    private final String accountableComponentName;

    /**
     * Stores the arguments as given; null checks happen in MetricBuilder, not here.
     */
    MetricValue(String str, boolean z, TelemetryEvent telemetryEvent, PlatformInfo platformInfo, String str2) {
        this.customEventName = str;
        this.isEventNameConstant = z;
        this.metric = telemetryEvent;
        this.metricExtension = platformInfo;
        this.accountableComponentName = str2;
    }

    @Override
    final String customEventName() {
        return this.customEventName;
    }

    @Override
    final boolean isEventNameConstant() {
        return this.isEventNameConstant;
    }

    @Override
    final TelemetryEvent metric() {
        return this.metric;
    }

    @Override
    final PlatformInfo metricExtension() {
        return this.metricExtension;
    }

    @Override
    final String accountableComponentName() {
        return this.accountableComponentName;
    }

    /**
     * Compares against any Metric through its accessors, not only MetricValue, so two
     * implementations with equal properties are equal. The checks run in order: customEventName,
     * flag, metric, metricExtension, accountableComponentName.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Metric) {
            Metric metric = (Metric) obj;
            String str = this.customEventName;
            if (str == null ? metric.customEventName() == null : str.equals(metric.customEventName())) {
                // this.metric is dereferenced without a null check, relying on build() having
                // rejected a null metric.
                if (this.isEventNameConstant == metric.isEventNameConstant() && this.metric.equals(metric.metric())) {
                    PlatformInfo platformInfo = this.metricExtension;
                    if (platformInfo == null ? metric.metricExtension() == null : platformInfo.equals(metric.metricExtension())) {
                        String str2 = this.accountableComponentName;
                        if (str2 == null ? metric.accountableComponentName() == null : str2.equals(metric.accountableComponentName())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.customEventName;
        int hashCode = str == null ? 0 : str.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int i = this.isEventNameConstant ? 1231 : 1237;
        int hashCode2 = this.metric.hashCode();
        PlatformInfo platformInfo = this.metricExtension;
        int hashCode3 = platformInfo == null ? 0 : platformInfo.hashCode();
        String str2 = this.accountableComponentName;
        // Folds the five hashes in the same order equals compares them. Each step multiplies by
        // 1000003 and XORs in the next hash, overflow wraps, and null fields contribute 0.
        return ((((((((hashCode ^ 1000003) * 1000003) ^ i) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        String str = this.customEventName;
        boolean z = this.isEventNameConstant;
        // Null fields are rendered as null via String.valueOf, and the length estimate counts
        // those four characters too.
        String valueOf = String.valueOf(this.metric);
        String valueOf2 = String.valueOf(this.metricExtension);
        String str2 = this.accountableComponentName;
        // 105 is the 100 characters of fixed text plus 5 for "false", the longer boolean. With the
        // field lengths added, the builder never needs to grow.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 105 + String.valueOf(valueOf).length() + String.valueOf(valueOf2).length() + String.valueOf(str2).length());
        sb.append("Metric{customEventName=");
        sb.append(str);
        sb.append(", isEventNameConstant=");
        sb.append(z);
        sb.append(", metric=");
        sb.append(valueOf);
        sb.append(", metricExtension=");
        sb.append(valueOf2);
        sb.append(", accountableComponentName=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
