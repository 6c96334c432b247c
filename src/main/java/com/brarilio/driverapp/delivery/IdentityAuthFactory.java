/*
 * Builds DebugConfigManager objects from an Identity, a MarketCapDebugConfig, a DeliveryRepository
 * and a SpoofingDetector. Each get() call resolves all four providers and hands the values, in
 * that order, to newInstance, which calls the DebugConfigManager constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig;

import javax.inject.Provider;

public final class IdentityAuthFactory implements Provider {
  private final Provider<Identity> identityProvider;

  private final Provider<MarketCapDebugConfig> marketCapDebugConfigProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<SpoofingDetector> spoofingDetectorProvider;

  public IdentityAuthFactory(Provider<Identity> identityProvider,
      Provider<MarketCapDebugConfig> marketCapDebugConfigProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SpoofingDetector> spoofingDetectorProvider) {
    this.identityProvider = identityProvider;
    this.marketCapDebugConfigProvider = marketCapDebugConfigProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.spoofingDetectorProvider = spoofingDetectorProvider;
  }

  /**
   * Every call resolves each provider again and returns a new DebugConfigManager; the factory
   * keeps no instance.
   */
  @Override
  public DebugConfigManager get() {
    return newInstance(identityProvider.get(), marketCapDebugConfigProvider.get(), deliveryRepositoryProvider.get(), spoofingDetectorProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by wiring code.
   */
  public static IdentityAuthFactory create(Provider<Identity> identityProvider,
      Provider<MarketCapDebugConfig> marketCapDebugConfigProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SpoofingDetector> spoofingDetectorProvider) {
    return new IdentityAuthFactory(identityProvider, marketCapDebugConfigProvider, deliveryRepositoryProvider, spoofingDetectorProvider);
  }

  /**
   * Builds a DebugConfigManager from values already in hand and forwards them in parameter order.
   */
  public static DebugConfigManager newInstance(Identity identity,
      MarketCapDebugConfig marketCapDebugConfig, DeliveryRepository deliveryRepository,
      SpoofingDetector spoofingDetector) {
    return new DebugConfigManager(identity, marketCapDebugConfig, deliveryRepository, spoofingDetector);
  }
}
