package com.brarilio.driverapp.analytics;

/**
 * Builds a new MockLocationChecker per get() call around the ContextHelper from delegate.
 */
public final class HandlerFactory implements k.a.a {
  private final k.a.a<ContextHelper> delegate;

  public HandlerFactory(k.a.a<ContextHelper> provider) {
    this.delegate = provider;
  }

  public static HandlerFactory create(k.a.a<ContextHelper> provider) {
    return new HandlerFactory(provider);
  }

  public static MockLocationChecker newInstance(ContextHelper contextHelper) {
    return new MockLocationChecker(contextHelper);
  }

  @Override // k.a.a
  public MockLocationChecker get() {
    return newInstance(this.delegate.get());
  }
}
