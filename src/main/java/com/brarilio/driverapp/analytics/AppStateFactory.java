/*
 * Supplies ImageResizer objects for dependency injection. Each get() takes a PicassoWrapper from
 * the wrapped provider and builds a new ImageResizer around it, so nothing is cached here.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class AppStateFactory implements Provider {
  private final Provider<PicassoWrapper> delegate;

  public AppStateFactory(Provider<PicassoWrapper> provider) {
    this.delegate = provider;
  }

  public static AppStateFactory create(Provider<PicassoWrapper> provider) {
    return new AppStateFactory(provider);
  }

  /**
   * Static path for callers that already hold a PicassoWrapper; get() goes through it as well.
   */
  public static ImageResizer newInstance(PicassoWrapper picassoWrapper) {
    return new ImageResizer(picassoWrapper);
  }

  @Override // javax.inject.Provider
  public ImageResizer get() {
    return newInstance(this.delegate.get());
  }
}
