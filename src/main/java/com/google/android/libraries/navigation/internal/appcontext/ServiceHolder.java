package com.google.android.libraries.navigation.internal.appcontext;

import android.app.Service;

/** A simple container for a {@link Service}. */
public final class ServiceHolder {
  /**
   * Stored as given; ServiceProvider returns it on every request.
   */
  public final Service service;

  public ServiceHolder(Service service) {
    this.service = service;
  }
}
