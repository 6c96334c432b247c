/*
 * Supplies ToastHelper objects for injection. Each get() asks the provider for the application
 * object and wraps it in a new ToastHelper, with no caching.
 */
package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.DoorDashApp;
import javax.inject.Provider;

public final class DoorDashAppFactory implements Provider {
  private final Provider<DoorDashApp> delegate;

  public DoorDashAppFactory(Provider<DoorDashApp> provider) {
    this.delegate = provider;
  }

  public static DoorDashAppFactory create(Provider<DoorDashApp> provider) {
    return new DoorDashAppFactory(provider);
  }

  /**
   * Builds directly from an application object already in hand, the same way get() does.
   */
  public static ToastHelper newInstance(DoorDashApp doorDashApp) {
    return new ToastHelper(doorDashApp);
  }

  @Override // javax.inject.Provider
  public ToastHelper get() {
    return newInstance(this.delegate.get());
  }
}
