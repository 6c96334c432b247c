/*
 * Registers two subscribers for a BitmapLineController on an EventBus, both run on the UI thread,
 * and routes each event by a fixed index: 0 goes to onMapStyleEvent and 1 goes to onLayerEvent.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventbus.Subscriber;
import com.google.android.libraries.navigation.internal.events.LayerEvent;
import com.google.android.libraries.navigation.internal.events.MapStyleEvent;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Dispatches the events a {@link BitmapLineController} subscribes to, selecting
 * the handler by the index given at construction.
 */
public final class SubscriberAdapter<T> extends Subscriber<T>
{
  /**
   * Selects the handler in handleEvent; registerSubscribers only ever passes 0 or 1.
   */
  private final int index;

  private SubscriberAdapter(int index, Class<?> eventClass, T target, ExecutorType executorType) {
    super(eventClass, target, executorType);
    this.index = index;
  }

  public static void registerSubscribers(EventBus bus, BitmapLineController subscriber)
  {
    // Each event class is paired with its adapter in this builder before the single register call
    // for the controller.
    ez.a builder = new ez.a<>();
    builder.b(MapStyleEvent.class, new SubscriberAdapter<>(0, MapStyleEvent.class, subscriber, ExecutorType.UI_THREAD));
    builder.b(LayerEvent.class, new SubscriberAdapter<>(1, LayerEvent.class, subscriber, ExecutorType.UI_THREAD));
    bus.register(subscriber, (ez) builder.a());
  }

  /**
   * The index must match the event class it was paired with at registration, because the event is
   * cast to that type; any other index throws RuntimeException.
   */
  @Override public final void handleEvent(Object event) { switch (this.index) { case 0 : {
        ((BitmapLineController) this.target).onMapStyleEvent((MapStyleEvent) event);
        break;
    }case 1 : {
        ((BitmapLineController) this.target).onLayerEvent((LayerEvent) event);
        break;
    }default : throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }
  }
}
