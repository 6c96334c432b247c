/*
 * Connects a CarCompatLocationFilter to the event bus. register builds a map from event class to
 * subscriber, one per event type. Each subscriber is tagged with an index and set to run on the
 * location dispatcher executor, and the filter is then subscribed with that map. When an event
 * arrives, handleEvent uses the stored index to pick which filter method receives it, casting the
 * event to the matching type.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.vehicle2.SatelliteStatus;
import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Event bus subscriber for {@link CarCompatLocationFilter}, dispatching events by index on the
 * location dispatcher.
 */
public final class LocationEventSubscriber<T> extends AbstractSubscriber<T> {

  public static void register(
      EventBus eventBus,
      CarCompatLocationFilter carCompatLocationFilter) {
    ez.a builder = new ez.a<>();

    builder.b(
        SpeedLimitInfo.class,
        new LocationEventSubscriber<>(0, SpeedLimitInfo.class, carCompatLocationFilter, ExecutorType.LOCATION_DISPATCHER));
    builder.b(
        SatelliteStatus.class,
        new LocationEventSubscriber<>(1, SatelliteStatus.class, carCompatLocationFilter, ExecutorType.LOCATION_DISPATCHER));

    eventBus.subscribe(carCompatLocationFilter, (ez) builder.a());
  }

  /**
   * Picks the branch in handleEvent and has to agree with the event class paired with it in
   * register, because the event is cast by index rather than by its runtime type.
   */
  private final int eventIndex;

  private LocationEventSubscriber(int eventIndex, Class<?> clazz, T object, ExecutorType executorType) {
    super(clazz, object, executorType);

    this.eventIndex = eventIndex;
  }

  @Override
  public final void handleEvent(Object event) {
    switch (eventIndex) {
      case 0:
        ((CarCompatLocationFilter) target).onCarInfoChanged((SpeedLimitInfo) event);
        return;
      case 1:
        ((CarCompatLocationFilter) target).onPositionUpdate((SatelliteStatus) event);
        return;
      default:
        // Reached only for an index with no case; register creates only 0 and 1.
        throw new RuntimeException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
