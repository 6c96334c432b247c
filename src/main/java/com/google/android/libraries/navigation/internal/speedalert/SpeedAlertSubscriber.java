package com.google.android.libraries.navigation.internal.speedalert;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.navigationevent.SpeedLimitEvent;
import com.google.android.libraries.navigation.internal.session.RouteRequest;
import com.google.android.libraries.navigation.internal.session.RouteResultHolder;
import com.google.android.libraries.navigation.internal.zt.ak;

/** A subscriber to events needed to track speed alerts. */
final class SpeedAlertSubscriber {

  /** Receives speed alert start and end events. */
  private SpeedAlertCallback callback;

  /** The event bus this subscriber registers with. */
  private final EventBus eventBus;

  /**
   * A subscriber to events needed to track speed alerts.
   *
   * @param eventBus The event bus to register with.
   */
  SpeedAlertSubscriber(EventBus eventBus) {
    this.eventBus = ak.a(eventBus);
  }

  /**
   * Registers a callback to handle speed alert events on the event bus.
   *
   * @param callback Handles speed alert started and stopped events.
   */
  public final void register(SpeedAlertCallback callback) {
    this.callback = ak.a(callback);
    // The callback is stored before registering, so handlers never see the previous callback.
    SpeedAlertEventSubscriber.register(eventBus, this);
  }

  /** Unregisters this subscriber and stops handling speed alert events. */
  public final void unregister() {
    // Unregistering first stops events before the callback is cleared.
    eventBus.unregister(this);
    this.callback = null;
  }

  /**
   * Reports the start of a speed alert when the event comes from a {@code SpeedLimitEvent}.
   *
   * @param event The received event.
   */
  final void onStarted(RouteResultHolder event) {
    // Only route results whose request is a SpeedLimitEvent count; all others are ignored.
    if (event.request instanceof SpeedLimitEvent) {
      ak.a(callback);
      callback.onAlertStarted();
    }
  }

  /**
   * Reports the end of a speed alert when the event comes from a {@code SpeedLimitEvent}.
   *
   * @param event The received event.
   */
  final void onEnded(RouteRequest event) {
    // End events are matched by their source, not their request.
    if (event.source instanceof SpeedLimitEvent) {
      ak.a(callback);
      callback.onAlertEnded();
    }
  }
}
