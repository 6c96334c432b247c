/*
 * Routes three event types from the event bus to a RouteManager. registerSubscribers maps each
 * event class to a subscriber tagged 0, 1 or 2, and dispatchEvent uses that tag to call the
 * matching handler on the target. Route-result events are registered for the UI thread; the other
 * two are registered without an executor type.
 */
package com.google.android.libraries.navigation.internal.routerequest2;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.directionsevents.RouteResultEvent;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.location.Snapshot;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;

/** Subscribes to events that trigger updates to {@link RouteManager}. */
public final class RouteEventSubscriber<T> extends AbstractSubscriber<T> {
  /**
   * Selects the handler in dispatchEvent: 0 for a location snapshot, 1 for callout parameters, 2
   * for a route result.
   */
  private final int eventType;

  private RouteEventSubscriber(int eventType, Class<?> eventTypeToken, T target) {
    super(eventTypeToken, target);
    this.eventType = eventType;
  }

  /** Registers {@code manager} with {@code eventBus} and causes it to start receiving events. */
  public static void registerSubscribers(EventBus eventBus, RouteManager manager) {
    EventMap.Builder builder = new EventMap.Builder<>();
    builder.put(
        Snapshot.class,
        new RouteEventSubscriber<RouteManager>(
            0, Snapshot.class, manager));
    builder.put(
        CalloutParametersAccess.class,
        new RouteEventSubscriber<RouteManager>(
            1,
            CalloutParametersAccess.class,
            manager));
    builder.put(
        RouteResultEvent.class,
        new RouteEventSubscriber<RouteManager>(
            2,
            RouteResultEvent.class,
            manager,
            ExecutorType.UI_THREAD));
    eventBus.register(manager, (EventMap) builder.build());
  }

  private RouteEventSubscriber(int eventType, Class<?> eventTypeToken, T target,
      ExecutorType executorType) {
    super(eventTypeToken, target, executorType);
    // Subscribers made through this constructor always dispatch as route results, whatever tag is
    // passed.
    this.eventType = 2;
  }

  @Override
  public final void dispatchEvent(Object event) {
    // Casts the event to the class registered for the tag; an event of another class would fail
    // the cast with ClassCastException.
    switch (eventType) {
      case 0:
        ((RouteManager) target).onLocationState((Snapshot) event);
        break;
      case 1:
        ((RouteManager) target).onCalloutParameters((CalloutParametersAccess) event);
        break;
      case 2:
        ((RouteManager) target).onRouteEvent((RouteResultEvent) event);
        break;
      default:
        // Reached only for a tag outside 0 to 2, which registerSubscribers never passes.
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
