/*
 * Main-looper handler that passes each message's Event to every listener registered on its bus.
 */
package com.google.android.libraries.navigation.internal.features;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

final class EventHandler extends Handler {
   private final EventBus bus;

   EventHandler(EventBus bus, Looper looper) {
      super(looper);
      this.bus = bus;
   }

   @Override
   public final void handleMessage(Message msg) {
      // msg.obj must be an Event or null; any other type throws ClassCastException.
      Event event = (Event)msg.obj;
      ImmutableList<EventListener> listeners;
      synchronized (this.bus) {
         // Built while holding the bus monitor, the lock addListener and removeListener also take,
         // so the list cannot change while it is read.
         listeners = ImmutableList.copyOf(this.bus.listeners);
      }

      int numListeners = listeners.size();
      boolean activeListener = false;

      for (int i = 0; i < numListeners; i++) {
         EventListener listener = listeners.get(i);
         boolean result = listener.handle(event);
         // The flag turns true once any listener returns true; every listener is still called.
         activeListener = activeListener | result;
      }
   }
}
