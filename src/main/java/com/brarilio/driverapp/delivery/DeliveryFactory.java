/*
 * Produces VersionMigrationManager objects from a preference store and a context helper; each
 * get() call pulls both from their providers and delegates to newInstance.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.util.PreferenceStore;

import javax.inject.Provider;

public final class DeliveryFactory implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ContextHelper> contextHelperProvider;

  public DeliveryFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ContextHelper> contextHelperProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextHelperProvider = contextHelperProvider;
  }

  /**
   * Builds a new VersionMigrationManager on every call instead of caching one here.
   */
  @Override
  public VersionMigrationManager get() {
    return newInstance(preferenceStoreProvider.get(), contextHelperProvider.get());
  }

  public static DeliveryFactory create(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ContextHelper> contextHelperProvider) {
    return new DeliveryFactory(preferenceStoreProvider, contextHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static VersionMigrationManager newInstance(PreferenceStore preferenceStore,
      ContextHelper contextHelper) {
    return new VersionMigrationManager(preferenceStore, contextHelper);
  }
}
