/*
 * Connects event-bus events to three HeadingTracker handlers. register builds one subscriber for
 * each event type (GyroRate, SpeedLimitInfo, FlagHolder), tags it with an index, binds it to the
 * location dispatcher executor, and registers the resulting map with the bus. When an event
 * arrives, dispatch uses that index to cast the event and call the matching handler.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.features.FlagHolder;
import com.google.android.libraries.navigation.internal.vehicle2.GyroRate;
import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class DispatchSubscriber<T> extends AbstractSubscriber<T> {

  /**
   * Chooses the handler in dispatch. The constructor is private, and register only ever passes 0,
   * 1 or 2.
   */
  private final int subscriberIndex;

  private DispatchSubscriber(int subscriberIndex, Class<?> eventType, T target,
      ExecutorType executorType) {
    super(eventType, target, executorType);
    this.subscriberIndex = subscriberIndex;
  }

  @Override
  public final void dispatch(Object event) {
    switch (subscriberIndex) {
      case 0: ((HeadingTracker) target).onOrientation((GyroRate) event);
      return;
      case 1: ((HeadingTracker) target).onVehicleInfo((SpeedLimitInfo) event);
      return;
      case 2: ((HeadingTracker) target).onStateChanged((FlagHolder) event);
      return;
    }
    // This line runs only for an index outside 0 to 2, which register never creates.
    throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  public static void register(EventBus instance, HeadingTracker subscriber) {
    ez.a builder = new ez.a<>();
    builder.b(GyroRate.class,
        new DispatchSubscriber<HeadingTracker>(0, GyroRate.class, subscriber, ExecutorType.LOCATION_DISPATCHER));
    builder.b(SpeedLimitInfo.class,
        new DispatchSubscriber<HeadingTracker>(1, SpeedLimitInfo.class, subscriber, ExecutorType.LOCATION_DISPATCHER));
    builder.b(FlagHolder.class,
        new DispatchSubscriber<HeadingTracker>(2, FlagHolder.class, subscriber, ExecutorType.LOCATION_DISPATCHER));
    ez map = (ez) builder.a();
    instance.register(subscriber, map);
  }

}
