/*
 * Supplies SystemServiceProvider objects for injection. Each get() asks the Application provider
 * for the application and wraps it in a new SystemServiceProvider, with no caching.
 */
package com.brarilio.driverapp.analytics;

import android.app.Application;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
  private final Provider<Application> delegate;

  public ApplicationFactory(Provider<Application> provider) {
    this.delegate = provider;
  }

  public static ApplicationFactory create(Provider<Application> provider) {
    return new ApplicationFactory(provider);
  }

  /**
   * Builds directly from an Application already in hand, the same way get() does.
   */
  public static SystemServiceProvider newInstance(Application application) {
    return new SystemServiceProvider(application);
  }

  @Override // javax.inject.Provider
  public SystemServiceProvider get() {
    return newInstance(this.delegate.get());
  }
}
