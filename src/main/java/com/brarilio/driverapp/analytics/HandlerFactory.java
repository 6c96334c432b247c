/*
 * Supplies MockLocationChecker objects for injection. Each get() resolves a ContextHelper and
 * builds a new checker around it, so every call returns a separate instance.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class HandlerFactory implements Provider {
  private final Provider<ContextHelper> delegate;

  public HandlerFactory(Provider<ContextHelper> provider) {
    this.delegate = provider;
  }

  public static HandlerFactory create(Provider<ContextHelper> provider) {
    return new HandlerFactory(provider);
  }

  /**
   * Builds directly from a ContextHelper already in hand, as get() does.
   */
  public static MockLocationChecker newInstance(ContextHelper contextHelper) {
    return new MockLocationChecker(contextHelper);
  }

  @Override // javax.inject.Provider
  public MockLocationChecker get() {
    return newInstance(this.delegate.get());
  }
}
