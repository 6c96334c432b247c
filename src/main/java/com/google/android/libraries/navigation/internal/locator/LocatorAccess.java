package com.google.android.libraries.navigation.internal.locator;

import android.app.Service;

/** Exposes the getService method of the installed locator. */
public final class LocatorAccess {
  /**
   * Retrieves a service from the installed locator, or null if no locator is installed. See {@link
   * Locator#getService(Class, Service)}.
   */
  public static <T extends ServiceType> T getService(Class<T> requestedType, Service context) {
    // Read once into a local so a concurrent change cannot null it between check and call.
    final Locator delegate = ServiceLocator.delegate;
    return delegate == null ? null : delegate.getService(requestedType, context);
  }
}
