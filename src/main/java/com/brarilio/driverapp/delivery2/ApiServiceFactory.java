package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.PreDashApi;

/**
 * Builds PreDashStartingPointRepository instances; every get() call creates a new repository from
 * the PreDashApi that delegate returns at that moment.
 */
public final class ApiServiceFactory implements k.a.a {
  private final k.a.a<PreDashApi> delegate;

  public ApiServiceFactory(k.a.a<PreDashApi> provider) {
    this.delegate = provider;
  }

  public static ApiServiceFactory create(k.a.a<PreDashApi> provider) {
    return new ApiServiceFactory(provider);
  }

  public static PreDashStartingPointRepository newInstance(PreDashApi preDashApi) {
    return new PreDashStartingPointRepository(preDashApi);
  }

  @Override // k.a.a
  public PreDashStartingPointRepository get() {
    return newInstance(this.delegate.get());
  }
}
