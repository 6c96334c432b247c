/*
 * Immutable value implementation of NetworkConfigurations. The five settings are fixed at
 * construction and exposed through final getters. equals, hashCode and toString cover every field,
 * so two configurations with the same values compare and hash alike.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.config.Enablement;

final class NetworkConfigurationsImpl extends NetworkConfigurations {
    private final Enablement enablement;
    private final int batchSize;
    /**
     * The only field that may be null; equals, hashCode and toString each handle null here.
     */
    private final NavigationNamed urlSanitizer;
    private final boolean enableUrlAutoSanitization;
    private final Lazy<MetricExtensionProvider> metricExtensionProvider;

    @Override
    public final Enablement getEnablement() {
        return this.enablement;
    }

    @Override
    public final int getBatchSize() {
        return this.batchSize;
    }

    @Override
    public final NavigationNamed getUrlSanitizer() {
        return this.urlSanitizer;
    }

    @Override
    public final boolean getEnableUrlAutoSanitization() {
        return this.enableUrlAutoSanitization;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any NetworkConfigurations and reads the other side through its getters, so an
        // instance of another subclass with the same values is equal.
        if (object instanceof NetworkConfigurations) {
            NetworkConfigurations networkConfigurations = (NetworkConfigurations)object;
            // The urlSanitizer is compared null-safely. enablement and metricExtensionProvider are
            // dereferenced directly, so they must be non-null.
            return this.enablement.equals(networkConfigurations.getEnablement()) && this.batchSize == networkConfigurations.getBatchSize() && (this.urlSanitizer == null ? networkConfigurations.getUrlSanitizer() == null : this.urlSanitizer.equals((Object)networkConfigurations.getUrlSanitizer())) && this.enableUrlAutoSanitization == networkConfigurations.getEnableUrlAutoSanitization() && this.metricExtensionProvider.equals(networkConfigurations.getMetricExtensionProvider());
        }
        return false;
    }

    @Override
    public final Lazy<MetricExtensionProvider> getMetricExtensionProvider() {
        return this.metricExtensionProvider;
    }

    @Override
    public final int hashCode() {
        // Starts from the enablement hash. Each later field is folded in by XOR and then
        // multiplying by 1000003, with int overflow simply wrapping.
        int n = this.enablement.hashCode();
        int n2 = this.batchSize;
        // A null sanitizer contributes 0, which matches how equals treats two null sanitizers as
        // equal.
        int n3 = this.urlSanitizer == null ? 0 : this.urlSanitizer.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int n4 = this.enableUrlAutoSanitization ? 1231 : 1237;
        // 0xF4243 is 1000003 in hex. With an enablement hash h, the first step gives (h ^ 1000003)
        // * 1000003 ^ batchSize, and each remaining field repeats the pattern.
        return ((((n ^ 0xF4243) * 1000003 ^ n2) * 1000003 ^ n3) * 1000003 ^ n4) * 1000003 ^ this.metricExtensionProvider.hashCode();
    }

    @Override
    public final String toString() {
        String string = String.valueOf((Object)this.enablement);
        int n = this.batchSize;
        String string2 = String.valueOf(this.urlSanitizer);
        boolean bl = this.enableUrlAutoSanitization;
        String string3 = String.valueOf(this.metricExtensionProvider);
        int n2 = String.valueOf(string).length();
        int n3 = String.valueOf(string2).length();
        int n4 = String.valueOf(string3).length();
        // Presizes the buffer to 131 plus the lengths of the three object strings, leaving room
        // for the fixed labels and the two primitives. StringBuilder still grows if the estimate
        // falls short.
        StringBuilder stringBuilder = new StringBuilder(131 + n2 + n3 + n4);
        stringBuilder.append("NetworkConfigurations{enablement=");
        stringBuilder.append(string);
        stringBuilder.append(", batchSize=");
        stringBuilder.append(n);
        stringBuilder.append(", urlSanitizer=");
        stringBuilder.append(string2);
        stringBuilder.append(", enableUrlAutoSanitization=");
        stringBuilder.append(bl);
        stringBuilder.append(", metricExtensionProvider=");
        stringBuilder.append(string3);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private NetworkConfigurationsImpl(Enablement enablement, int n, NavigationNamed navigationNamed, boolean bl, Lazy<MetricExtensionProvider> lazy) {
        this.enablement = enablement;
        this.batchSize = n;
        this.urlSanitizer = navigationNamed;
        this.enableUrlAutoSanitization = bl;
        this.metricExtensionProvider = lazy;
    }

    /**
     * Package-private, so other classes in this package can create instances, which the private
     * constructor does not allow. It delegates all field assignment to that constructor.
     */
    NetworkConfigurationsImpl(Enablement enablement, int n, NavigationNamed navigationNamed, boolean bl, Lazy lazy, byte by) {
        this(enablement, n, navigationNamed, bl, lazy);
    }
}
