/*
 * Produces MemoryConfigurations on each a() call: it fetches the supplier from its provider,
 * resolves it through ConfigModule.provideSettings, where a lambda building a disabled
 * configuration is offered, and passes the result through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.memory.MemoryConfigurations;

public final class ConfigProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   /**
    * Three layers, opened in order: this provider by getSettings, the supplier and the inner
    * provider by ConfigModule.provideSettings.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>>> settingsProvider;

   private ConfigProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>>> settingsProvider) {
      this.settingsProvider = settingsProvider;
   }

   public static ConfigProvider create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>>> settingsProvider) {
      return new ConfigProvider(settingsProvider);
   }

   /**
    * No result is stored, so every a() call repeats the provider lookup and the whole resolution.
    */
   private final MemoryConfigurations getSettings() {
      return bindSettings(this.settingsProvider.a());
   }

   private static MemoryConfigurations bindSettings(com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.agp.a<MemoryConfigurations>> settingsLazy) {
      return com.google.android.libraries.navigation.internal.afs.j_2.b(ConfigModule.provideSettings(settingsLazy));
   }

   @Override
   public final Object a() {
      return this.getSettings();
   }
}
