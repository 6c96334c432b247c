/*
 * Immutable value holder for the seven memory settings, with accessors, value-based equals and
 * hashCode, and a toString that lists every field. Instances come from the package-visible
 * constructor, whose extra byte argument is ignored and whose other arguments pass straight to the
 * private constructor in the same order.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;

final class MemoryConfigurationsImpl extends MemoryConfigurations {
    @Override
    public final Enablement enablement() {
        return this.enablement;
    }

    @Override
    public final int rateLimitPerSecond() {
        return this.rateLimitPerSecond;
    }

    @Override
    final boolean recordMetricPerProcess() {
        return this.recordMetricPerProcess;
    }

    @Override
    final Lazy<MetricExtensionProvider> metricExtensionProvider() {
        return this.metricExtensionProvider;
    }

    @Override
    public final boolean forceGcBeforeRecordMemory() {
        return this.forceGcBeforeRecordMemory;
    }

    @Override
    final boolean captureDebugMetrics() {
        return this.captureDebugMetrics;
    }

    @Override
    final boolean captureMemoryInfo() {
        return this.captureMemoryInfo;
    }
    /**
     * Declared after the accessors but assigned once in the constructor, so every value is fixed
     * for the object's life.
     */
    private final Enablement enablement;
    private final int rateLimitPerSecond;
    private final boolean recordMetricPerProcess;
    private final Lazy<MetricExtensionProvider> metricExtensionProvider;
    private final boolean forceGcBeforeRecordMemory;
    private final boolean captureDebugMetrics;
    private final boolean captureMemoryInfo;

    private MemoryConfigurationsImpl(Enablement enablement, int rateLimitPerSecond, boolean recordMetricPerProcess, Lazy<MetricExtensionProvider> metricExtensionProvider, boolean forceGcBeforeRecordMemory, boolean captureDebugMetrics, boolean captureMemoryInfo) {
        this.enablement = enablement;
        this.rateLimitPerSecond = rateLimitPerSecond;
        this.recordMetricPerProcess = recordMetricPerProcess;
        this.metricExtensionProvider = metricExtensionProvider;
        this.forceGcBeforeRecordMemory = forceGcBeforeRecordMemory;
        this.captureDebugMetrics = captureDebugMetrics;
        this.captureMemoryInfo = captureMemoryInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any MemoryConfigurations and compares through its accessors, so two different
        // implementations holding the same values are equal. Enablement and the extension provider
        // use their own equals; the int and the booleans use ==.
        if (object instanceof MemoryConfigurations) {
            MemoryConfigurations memoryConfigurations = (MemoryConfigurations)object;
            if (this.enablement.equals(memoryConfigurations.enablement()) && this.rateLimitPerSecond == memoryConfigurations.rateLimitPerSecond() && this.recordMetricPerProcess == memoryConfigurations.recordMetricPerProcess() && this.metricExtensionProvider.equals(memoryConfigurations.metricExtensionProvider()) && this.forceGcBeforeRecordMemory == memoryConfigurations.forceGcBeforeRecordMemory() && this.captureDebugMetrics == memoryConfigurations.captureDebugMetrics() && this.captureMemoryInfo == memoryConfigurations.captureMemoryInfo()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field. Booleans become 1231 for
        // true and 1237 for false, the values Boolean.hashCode uses, so with the builder defaults
        // captureMemoryInfo contributes 1231 and the other three flags 1237 each.
        return ((((((1 * 1000003 ^ this.enablement.hashCode()) * 1000003 ^ this.rateLimitPerSecond) * 1000003 ^ (this.recordMetricPerProcess ? 1231 : 1237)) * 1000003 ^ this.metricExtensionProvider.hashCode()) * 1000003 ^ (this.forceGcBeforeRecordMemory ? 1231 : 1237)) * 1000003 ^ (this.captureDebugMetrics ? 1231 : 1237)) * 1000003 ^ (this.captureMemoryInfo ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.enablement);
        int n = this.rateLimitPerSecond;
        boolean bl = this.recordMetricPerProcess;
        String valueOf2 = String.valueOf(this.metricExtensionProvider);
        boolean bl2 = this.forceGcBeforeRecordMemory;
        boolean bl3 = this.captureDebugMetrics;
        boolean bl4 = this.captureMemoryInfo;
        // Capacity 206 is the 175 characters of fixed text plus 11 for the longest int and 5 for
        // each of the four booleans written as false.
        return new StringBuilder(valueOf.length() + 206 + valueOf2.length()).append("MemoryConfigurations{enablement=").append(valueOf).append(", rateLimitPerSecond=").append(n).append(", recordMetricPerProcess=").append(bl).append(", metricExtensionProvider=").append(valueOf2).append(", forceGcBeforeRecordMemory=").append(bl2).append(", captureDebugMetrics=").append(bl3).append(", captureMemoryInfo=").append(bl4).append("}").toString();
    }

    /**
     * The byte argument only distinguishes this overload from the private constructor; the raw
     * Lazy is passed through as given.
     */
    MemoryConfigurationsImpl(Enablement enablement, int n, boolean bl, Lazy lazy, boolean bl2, boolean bl3, boolean bl4, byte by) {
        this(enablement, n, bl, lazy, bl2, bl3, bl4);
    }
}
