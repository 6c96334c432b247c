/*
 * Builds a new ThemeSubscriber around the event bus from an injected provider each time one is
 * requested. The provider is read only when a subscriber is built.
 */
package com.google.android.libraries.navigation.internal.theme;

import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;

/**
 * Factory class to create instance of {@link ThemeSubscriber}
 */
public final class ThemeSubscriberFactory implements Supplier {

  /**
   * Supplies the event bus that theme changes are posted to, despite the field's name.
   */
  private final Provider<EventBus> themeControllerProvider;

  /**
   * Private, so the static create method is the only way to get a factory.
   */
  private ThemeSubscriberFactory(Provider<EventBus> themeControllerProvider) {
    this.themeControllerProvider = themeControllerProvider;
  }

  public static ThemeSubscriberFactory create(Provider<EventBus> themeControllerProvider) {
    return new ThemeSubscriberFactory(themeControllerProvider);
  }

  /**
   * Reads the provider on each build, so each subscriber gets whatever bus the provider returns at
   * that moment.
   */
  private ThemeSubscriber buildController() {
    ThemeSubscriber obj = newController(themeControllerProvider.get());
    return obj;
  }

  private static ThemeSubscriber newController(EventBus themeController) {
    return new ThemeSubscriber(themeController);
  }

  @Override
  public final Object get() {
    // Each call builds and returns a new ThemeSubscriber.
    return buildController();
  }
}
