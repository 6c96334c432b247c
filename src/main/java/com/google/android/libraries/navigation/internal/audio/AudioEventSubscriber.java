/*
 * Delivers event-bus events to an AudioFocusManager. register builds one subscriber per event
 * type, each tagged with an index, and hands the map to the bus with the manager as owner. When
 * the bus calls handleEvent, the index decides which manager method receives the cast event. Both
 * subscribers run on the UI thread.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.ssbevents.SsbStateEvent;

/**
 * Dispatches bus events to an AudioFocusManager.
 */
public final class AudioEventSubscriber<T> extends AbstractSubscriber<T> {

  /**
   * Set only by register, and the only thing that tells the two subscribers apart; each value must
   * have a matching case in handleEvent.
   */
  private final int subscriberIndex;

  private AudioEventSubscriber(int subscriberIndex, Class<?> eventType,
                               T subscriber, ExecutorType executorType) {
    super(eventType, subscriber, executorType);
    this.subscriberIndex = subscriberIndex;
  }

  /**
   * Registers the target on the event bus for SsbStateEvent and RouteOrLocation events, both
   * delivered on the UI thread.
   */
  public static void register(EventBus eventBus, AudioFocusManager target) {
    EventMap eventMap =
        new EventMap.Builder<>()
            .put(
                SsbStateEvent.class,
                new AudioEventSubscriber<>(
                    0,
                    SsbStateEvent.class,
                    target,
                    ExecutorType.UI_THREAD))
            .put(
                RouteOrLocation.class,
                new AudioEventSubscriber<>(
                    1,
                    RouteOrLocation.class,
                    target,
                    ExecutorType.UI_THREAD))
            .build();
    eventBus.register(target, eventMap);
  }

  @Override
  public void handleEvent(Object event) {
    // The index was paired with the event type in register (0 with SsbStateEvent, 1 with
    // RouteOrLocation), so each cast matches the type the subscriber was keyed under.
    switch (subscriberIndex) {
      case 0:
        ((AudioFocusManager) target).onRecognitionState((SsbStateEvent) event);
        break;
      case 1:
        ((AudioFocusManager) target).onVoiceSettings((RouteOrLocation) event);
        break;
      // An index with no case has no handler, so delivery fails with an exception instead of being
      // silently dropped.
      default:
        throw new RuntimeException(
            "SubscriberGenerator codegenned " + "incomplete switch statement!");
    }
  }
}
