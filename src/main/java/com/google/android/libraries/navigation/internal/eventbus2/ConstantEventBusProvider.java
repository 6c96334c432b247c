/*
 * Wraps one fixed bus so EventBus.initialize can install it; get() returns that same bus every
 * time.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

final class ConstantEventBusProvider implements EventBus.EventBusProvider {
  private final EventBus eventBus;

  ConstantEventBusProvider(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public EventBus get() {
    return eventBus;
  }
}
