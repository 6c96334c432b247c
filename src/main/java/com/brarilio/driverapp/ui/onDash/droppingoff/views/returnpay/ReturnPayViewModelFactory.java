package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay;

import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Produces ReturnPayModelImpl. Its single ResourceProvider is fetched on each get() call, not when
 * the factory is built.
 */
public final class ReturnPayViewModelFactory implements k.a.a {
  private final k.a.a<ResourceProvider> dasherSessionProvider;

  public ReturnPayViewModelFactory(k.a.a<ResourceProvider> dasherSessionProvider) {
    this.dasherSessionProvider = dasherSessionProvider;
  }

  @Override
  public ReturnPayModelImpl get() {
    return newInstance(dasherSessionProvider.get());
  }

  public static ReturnPayViewModelFactory create(k.a.a<ResourceProvider> dasherSessionProvider) {
    return new ReturnPayViewModelFactory(dasherSessionProvider);
  }

  public static ReturnPayModelImpl newInstance(ResourceProvider dasherSession) {
    return new ReturnPayModelImpl(dasherSession);
  }
}
