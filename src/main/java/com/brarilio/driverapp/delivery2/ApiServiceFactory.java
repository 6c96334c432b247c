/*
 * Supplies PreDashStartingPointRepository objects for injection. Each get() resolves a PreDashApi
 * from the wrapped provider and builds a new repository around it, with no caching.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.PreDashApi;
import javax.inject.Provider;

public final class ApiServiceFactory implements Provider {
  private final Provider<PreDashApi> delegate;

  public ApiServiceFactory(Provider<PreDashApi> provider) {
    this.delegate = provider;
  }

  public static ApiServiceFactory create(Provider<PreDashApi> provider) {
    return new ApiServiceFactory(provider);
  }

  /**
   * Builds directly from a PreDashApi already in hand, the same way get() does.
   */
  public static PreDashStartingPointRepository newInstance(PreDashApi preDashApi) {
    return new PreDashStartingPointRepository(preDashApi);
  }

  @Override // javax.inject.Provider
  public PreDashStartingPointRepository get() {
    return newInstance(this.delegate.get());
  }
}
