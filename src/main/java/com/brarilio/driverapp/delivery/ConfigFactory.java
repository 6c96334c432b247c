package com.brarilio.driverapp.delivery;

import com.brarilio.android.remoteconfig.RemoteConfig;

import k.a.a;

/**
 * Wraps the RemoteConfig from its provider in a new RemoteConfigHelper on every get().
 */
public final class ConfigFactory implements a<RemoteConfigHelper> {
   private final a<RemoteConfig> remoteConfigProvider;

   public ConfigFactory(a<RemoteConfig> remoteConfigProvider) {
      this.remoteConfigProvider = remoteConfigProvider;
   }

   public static ConfigFactory create(a<RemoteConfig> remoteConfigProvider) {
      return new ConfigFactory(remoteConfigProvider);
   }

   public static RemoteConfigHelper provide(RemoteConfig remoteConfig) {
      return new RemoteConfigHelper(remoteConfig);
   }

   @Override
   public RemoteConfigHelper get() {
      return provide(this.remoteConfigProvider.get());
   }
}
