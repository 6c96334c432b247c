/*
 * Supplies a PlatformInfo extension; MemoryConfigurations holds one lazily through
 * metricExtensionProvider.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;

public interface MetricExtensionProvider {
    public PlatformInfo getExtension();
}
