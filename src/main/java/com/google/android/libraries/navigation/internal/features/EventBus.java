/*
 * Listener registry paired with a Handler on the main looper that delivers events to the
 * registered listeners. Listeners are added and removed under the bus's own monitor. Instances
 * come from EventBusSupplier, while getInstance fetches the bus through the service locator.
 */
package com.google.android.libraries.navigation.internal.features;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;
import com.google.android.libraries.navigation.internal.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public final class EventBus {
   /**
    * Public, but add and remove change it only while holding this bus's monitor, and EventHandler
    * reads it under that same lock; other writers must also synchronize on the bus.
    */
   public final List<EventListener> listeners = new ArrayList<>();
   /**
    * Bound to the main looper, so any message this handler processes runs on the main thread.
    */
   private final Handler handler = new EventHandler(this, Looper.getMainLooper());

   EventBus() {
   }

   @Deprecated
   public static EventBus getInstance() {
      // Resolves the provider through the service locator on every call and caches nothing.
      return ServiceLocator.locate(EventBusProvider.class).getEventBus2();
   }

   public final synchronized void removeListener(EventListener listener) {
      this.listeners.remove(listener);
   }

   public final synchronized void addListener(EventListener listener) {
      this.listeners.add(listener);
   }

   public interface EventBusProvider extends ServiceComponent {
      EventBus getEventBus2();
   }
}
