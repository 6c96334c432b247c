package com.google.android.libraries.navigation.internal.locator;

import android.app.Service;

/** Looks up components and services. */
public interface Locator {
  /**
   * Retrieves a component instance.
   *
   * @param componentType The type of the component to retrieve.
   * @return A reference to the component instance.
   */
  <T extends ServiceComponent> T getComponent(Class<T> componentType);

  /**
   * Retrieves a service instance.
   *
   * @param requestedType The type of the service to retrieve.
   * @param context The service to bind to.
   * @return A reference to the service instance.
   */
  <T extends ServiceType> T getService(Class<T> requestedType, Service context);
}
