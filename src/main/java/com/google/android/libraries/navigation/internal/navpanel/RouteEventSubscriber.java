/*
 * Routes Announcement events from the event bus to a NavigationToggleState. subscribe maps
 * Announcement.class to one subscriber set to run on the UI thread and registers the state with
 * that map. handleEvent casts the stored subscriber and the event and calls setUiState.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.ux.Announcement;

public final class RouteEventSubscriber<T> extends AbstractSubscriber<T> {
  private final int switchIndex;

  private RouteEventSubscriber(int switchIndex, Class<?> type, T subscriber, ExecutorType executorType) {
    super(type, subscriber, executorType);
    this.switchIndex = 0;
  }

  public static void subscribe(EventBus bus, NavigationToggleState state) {
    // The builder is raw, and the map is cast to the type that EventBus.register takes.
    EventMap.EventMapBuilder builder = new EventMap.EventMapBuilder<>();
    builder.put(Announcement.class,
        new RouteEventSubscriber<>(0, Announcement.class, state, ExecutorType.UI_THREAD));
    bus.register(state, (EventMap) builder.build());
  }

  @Override
  public final void handleEvent(Object event) {
    if (this.switchIndex != 0) {
      // Every instance built by subscribe passes this check.
      throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    // Both casts assume the registration from subscribe: an Announcement event for a
    // NavigationToggleState subscriber.
    NavigationToggleState state = (NavigationToggleState)subscriber;
    Announcement announcement = (Announcement)event;
    state.setUiState(announcement);
  }
}
