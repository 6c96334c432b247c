/*
 * Resolves MemoryConfigurations from a supplier of providers, handing it a lambda that builds a
 * configuration with setEnabled(false), then calls a() on whatever provider the supplier returns.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.memory.MemoryConfigurations;

public final class ConfigModule {
   static MemoryConfigurations provideSettings(com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>> settingsLazy) {
      return settingsLazy.a((com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>) () -> MemoryConfigurations.builder()
            .setEnabled(false).build()).a();
   }
}
