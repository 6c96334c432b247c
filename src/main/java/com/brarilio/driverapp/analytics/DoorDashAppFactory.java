package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.DoorDashApp;

/**
 * Builds a new ToastHelper on each get() call, passing the DoorDashApp that delegate returns.
 */
public final class DoorDashAppFactory implements k.a.a {
  private final k.a.a<DoorDashApp> delegate;

  public DoorDashAppFactory(k.a.a<DoorDashApp> provider) {
    this.delegate = provider;
  }

  public static DoorDashAppFactory create(k.a.a<DoorDashApp> provider) {
    return new DoorDashAppFactory(provider);
  }

  public static ToastHelper newInstance(DoorDashApp doorDashApp) {
    return new ToastHelper(doorDashApp);
  }

  @Override // k.a.a
  public ToastHelper get() {
    return newInstance(this.delegate.get());
  }
}
