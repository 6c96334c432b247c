package com.google.android.libraries.navigation.internal.locator;

/** A service locator. Allows components to be retrieved through the installed {@link Locator}. */
public final class ServiceLocator {
  /**
   * Volatile so an installed locator is visible to all threads.
   */
  public static volatile Locator delegate;

  /**
   * Retrieves a component instance from the installed locator.
   *
   * @param componentType The type of the component to retrieve.
   * @return A reference to the component instance.
   */
  public static <T extends ServiceComponent> T locate(Class<T> componentType) {
    // Throws NullPointerException when no locator is installed.
    return delegate.getComponent(componentType);
  }
}
