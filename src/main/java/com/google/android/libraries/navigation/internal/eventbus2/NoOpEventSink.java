package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.navigation.providers.NetworkRequestLog;

/** A sink that drops every event. */
final class NoOpEventSink implements EventSink {
  /**
   * Drops the event, which is why posting through the default bus has no effect.
   */
  @Override
  public void onEvent(NetworkRequestLog tick) {
  }
}
