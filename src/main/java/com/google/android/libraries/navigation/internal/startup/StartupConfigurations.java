/*
 * An immutable value holding the two optional providers that StartupTracer consults: one for
 * metric extension events and one for custom timestamps. Equality, hashing and the string form
 * depend only on these two fields.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.zt.Optional;

final class StartupConfigurations extends StartupConfigurationsBase {
    private final Optional<TimestampsProvider> customTimestampProvider;
    private final Optional<EventsProvider> metricExtensionProvider;

    StartupConfigurations(Optional<EventsProvider> metricExtensionProvider, Optional<TimestampsProvider> customTimestampProvider) {
        this.metricExtensionProvider = metricExtensionProvider;
        this.customTimestampProvider = customTimestampProvider;
    }

    @Override
    final Optional<EventsProvider> getMetricExtensionProvider() {
        return this.metricExtensionProvider;
    }

    @Override
    final Optional<TimestampsProvider> getCustomTimestampProvider() {
        return this.customTimestampProvider;
    }

    /**
     * This accepts any StartupConfigurationsBase, not only this class, and compares through its
     * getters, so two implementations with equal Optionals count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupConfigurationsBase) {
            StartupConfigurationsBase that = (StartupConfigurationsBase) o;
            return this.metricExtensionProvider.equals(that.getMetricExtensionProvider()) && this.customTimestampProvider.equals(that.getCustomTimestampProvider());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, mixed with the multiplier 1000003; the int product
        // may overflow and wrap, which does not affect hashing.
        return ((this.metricExtensionProvider.hashCode() ^ 1000003) * 1000003) ^ this.customTimestampProvider.hashCode();
    }

    @Override
    public final String toString() {
        String metricExtensionProviderString = String.valueOf(this.metricExtensionProvider);
        String customTimestampProviderString = String.valueOf(this.customTimestampProvider);
        // 73 is the length of the fixed text: 46 for the prefix up to the first '=', 26 for ',
        // customTimestampProvider=' and 1 for the closing brace, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(metricExtensionProviderString.length() + 73 + customTimestampProviderString.length());
        sb.append("StartupConfigurations{metricExtensionProvider=");
        sb.append(metricExtensionProviderString);
        sb.append(", customTimestampProvider=");
        sb.append(customTimestampProviderString);
        sb.append("}");
        return sb.toString();
    }
}
