package com.brarilio.driverapp.delivery;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig;

import k.a.a;

/**
 * Builds a DebugConfigManager. Each get() creates a new instance from the current values of all
 * four providers.
 */
public final class IdentityAuthFactory implements a {
  private final a<Identity> identityProvider;

  private final a<MarketCapDebugConfig> marketCapDebugConfigProvider;

  private final a<DeliveryRepository> deliveryRepositoryProvider;

  private final a<SpoofingDetector> spoofingDetectorProvider;

  public IdentityAuthFactory(a<Identity> identityProvider,
      a<MarketCapDebugConfig> marketCapDebugConfigProvider,
      a<DeliveryRepository> deliveryRepositoryProvider,
      a<SpoofingDetector> spoofingDetectorProvider) {
    this.identityProvider = identityProvider;
    this.marketCapDebugConfigProvider = marketCapDebugConfigProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.spoofingDetectorProvider = spoofingDetectorProvider;
  }

  @Override
  public DebugConfigManager get() {
    return newInstance(identityProvider.get(), marketCapDebugConfigProvider.get(), deliveryRepositoryProvider.get(), spoofingDetectorProvider.get());
  }

  public static IdentityAuthFactory create(a<Identity> identityProvider,
      a<MarketCapDebugConfig> marketCapDebugConfigProvider,
      a<DeliveryRepository> deliveryRepositoryProvider,
      a<SpoofingDetector> spoofingDetectorProvider) {
    return new IdentityAuthFactory(identityProvider, marketCapDebugConfigProvider, deliveryRepositoryProvider, spoofingDetectorProvider);
  }

  /**
   * Builds from ready dependencies, in the same order that get() resolves them.
   */
  public static DebugConfigManager newInstance(Identity identity,
      MarketCapDebugConfig marketCapDebugConfig, DeliveryRepository deliveryRepository,
      SpoofingDetector spoofingDetector) {
    return new DebugConfigManager(identity, marketCapDebugConfig, deliveryRepository, spoofingDetector);
  }
}
