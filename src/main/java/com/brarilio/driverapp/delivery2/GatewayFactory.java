package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.ReferralApi;

/**
 * Builds ReferralRepository instances; each get() makes a new one from the ReferralApi that
 * delegate returns at that moment.
 */
public final class GatewayFactory implements k.a.a {
  private final k.a.a<ReferralApi> delegate;

  public GatewayFactory(k.a.a<ReferralApi> provider) {
    this.delegate = provider;
  }

  public static GatewayFactory create(k.a.a<ReferralApi> provider) {
    return new GatewayFactory(provider);
  }

  public static ReferralRepository newInstance(ReferralApi referralApi) {
    return new ReferralRepository(referralApi);
  }

  @Override // k.a.a
  public ReferralRepository get() {
    return newInstance(this.delegate.get());
  }
}
