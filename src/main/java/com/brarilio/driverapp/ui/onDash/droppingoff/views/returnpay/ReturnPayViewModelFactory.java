/*
 * Builds ReturnPayModelImpl objects from a single ResourceProvider provider. get resolves that
 * provider and passes the result to newInstance, which calls the constructor, so each get returns
 * a new instance.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class ReturnPayViewModelFactory implements Provider {
  private final Provider<ResourceProvider> dasherSessionProvider;

  public ReturnPayViewModelFactory(Provider<ResourceProvider> dasherSessionProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
  }

  @Override
  public ReturnPayModelImpl get() {
    return newInstance(dasherSessionProvider.get());
  }

  /**
   * Static counterpart of the constructor, storing the same provider.
   */
  public static ReturnPayViewModelFactory create(Provider<ResourceProvider> dasherSessionProvider) {
    return new ReturnPayViewModelFactory(dasherSessionProvider);
  }

  public static ReturnPayModelImpl newInstance(ResourceProvider dasherSession) {
    return new ReturnPayModelImpl(dasherSession);
  }
}
