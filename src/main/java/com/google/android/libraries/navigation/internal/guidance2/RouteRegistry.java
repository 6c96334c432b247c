/*
 * Keeps Address entries, since it is itself an ArrayList, plus a separate list of RouteListener
 * callbacks. findRoute scans the entries in list order for a location match. notifyStarted and
 * notifyStopped call the listeners in registration order.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.routeguide.Address;

import java.util.ArrayList;
import java.util.List;

public final class RouteRegistry extends ArrayList<Address> {
   private final List<RouteListener> listeners = new ArrayList<>();

   /**
    * Duplicates are kept, so a listener added twice is called twice. Adding one from inside a
    * callback makes the ArrayList iterator throw ConcurrentModificationException.
    */
   public final void addListener(RouteListener listener) {
      this.listeners.add(listener);
   }

   final void notifyStopped() {
      for (RouteListener listener : this.listeners) {
         listener.onStop();
      }
   }

   final Address findRoute(az location) {
      for (Address address : this) {
         if (location.a(address.location)) {
            return address;
         }
      }

      // Reached on an empty registry or when no entry matches. The first match wins, so later
      // entries with the same location are never returned.
      return null;
   }

   final void notifyStarted() {
      for (RouteListener listener : this.listeners) {
         listener.onStart();
      }
   }
}
