/*
 * Supplies ReferralRepository objects for injection. Each get() resolves a ReferralApi from the
 * wrapped provider and builds a new repository around it, with no caching.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.ReferralApi;
import javax.inject.Provider;

public final class GatewayFactory implements Provider {
  private final Provider<ReferralApi> delegate;

  public GatewayFactory(Provider<ReferralApi> provider) {
    this.delegate = provider;
  }

  public static GatewayFactory create(Provider<ReferralApi> provider) {
    return new GatewayFactory(provider);
  }

  /**
   * Builds directly from a ReferralApi already in hand, as get() does.
   */
  public static ReferralRepository newInstance(ReferralApi referralApi) {
    return new ReferralRepository(referralApi);
  }

  @Override // javax.inject.Provider
  public ReferralRepository get() {
    return newInstance(this.delegate.get());
  }
}
