/*
 * Keeps the set of SnapListeners and ties drive mode to whether any are present. Adding the first
 * listener calls the controller's onForeground and subscribes the dispatcher to the event bus.
 * Removing the last one calls onBackground. The dispatcher reads listeners to fan out location
 * events and locks on this registry, as the add and remove methods do.
 */
package com.google.android.libraries.navigation.internal.drive;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.routesnap.DriveModeControl;
import com.google.android.libraries.navigation.internal.routesnap.RouteSnapService;
import com.google.android.libraries.navigation.internal.routesnap.SnapListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry
  implements RouteSnapService
{
  public final CopyOnWriteArraySet<SnapListener> listeners = new CopyOnWriteArraySet();
  private final DriveModeControl controller;
  private final EventBus eventBus;
  private final RouteEventDispatcher dispatcher;
  private boolean registered = false;
  
  public ListenerRegistry(EventBus paramEventBus, DriveModeControl paramController)
  {
    dispatcher = new RouteEventDispatcher(this);
    eventBus = paramEventBus;
    controller = paramController;
  }
  
  @Override
  public final synchronized void onResume()
  {
    // The resume is always forwarded, since a suspend clears the active state.
    if (controller != null) {
      controller.onResume();
    }
  }
  
  @Override
  public final synchronized void removeListener(SnapListener paramListener)
  {
    // The controller is notified only when an actual removal empties the set. Removing a listener
    // that isn't present does nothing.
    if ((listeners.remove(paramListener)) && (listeners.isEmpty()) && (controller != null)) {
      controller.onBackground();
    }
  }
  
  @Override
  public final synchronized void addListener(SnapListener paramListener)
  {
    // Emptiness is read before the add, so only the change from zero to one listener triggers
    // onForeground. A duplicate add to a non-empty set changes nothing else.
    boolean bool = listeners.isEmpty();
    listeners.add(paramListener);
    if (bool)
    {
      if (controller != null) {
        controller.onForeground();
      }
      ensureSubscribed();
    }
  }
  
  private final void ensureSubscribed()
  {
    // The bus subscription is made once and kept after listeners drop to zero, so a later first
    // listener does not register the dispatcher again.
    if (!registered)
    {
      EventSubscriber.subscribe(eventBus, dispatcher);
      registered = true;
    }
  }
}
