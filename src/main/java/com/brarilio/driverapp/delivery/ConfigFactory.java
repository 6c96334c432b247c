/*
 * Wraps the injected RemoteConfig in a new RemoteConfigHelper on each get(); provide() does the
 * construction for callers that already hold a RemoteConfig.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<RemoteConfigHelper> {
   private final Provider<RemoteConfig> remoteConfigProvider;

   public ConfigFactory(Provider<RemoteConfig> remoteConfigProvider) {
      this.remoteConfigProvider = remoteConfigProvider;
   }

   public static ConfigFactory create(Provider<RemoteConfig> remoteConfigProvider) {
      return new ConfigFactory(remoteConfigProvider);
   }

   public static RemoteConfigHelper provide(RemoteConfig remoteConfig) {
      return new RemoteConfigHelper(remoteConfig);
   }

   @Override
   public RemoteConfigHelper get() {
      // Resolves the RemoteConfig at call time, not when the factory is built.
      return provide(this.remoteConfigProvider.get());
   }
}
