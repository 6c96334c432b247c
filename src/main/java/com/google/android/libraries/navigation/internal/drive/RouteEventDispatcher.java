/*
 * Forwards location events to every SnapListener in the registry. Route callout events deliver a
 * GmmLocation through onGmmLocation, and plain location updates deliver an android Location
 * through onLocation. Both methods lock the registry, so delivery doesn't interleave with
 * addListener or removeListener.
 */
package com.google.android.libraries.navigation.internal.drive;

import android.location.Location;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.routesnap.SnapListener;

import java.util.Iterator;

final class RouteEventDispatcher
{
  private final ListenerRegistry registry;
  
  RouteEventDispatcher(ListenerRegistry paramListenerRegistry)
  {
    registry = paramListenerRegistry;
  }
  
  public final void onRouteEvent(CalloutParametersAccess paramCalloutParametersAccess)
  {
    synchronized (registry)
    {
      GmmLocation location = (GmmLocation)paramCalloutParametersAccess.get();
      // An event without a location is dropped without calling any listener.
      if (location != null)
      {
        Iterator it = registry.listeners.iterator();
        while (it.hasNext()) {
          SnapListener listener = (SnapListener)it.next();
          listener.onGmmLocation(location);
        }
      }
      return;
    }
  }
  
  public final void onLocationEvent(LocationUpdate paramLocationUpdate)
  {
    synchronized (registry)
    {
      Location localLocation = paramLocationUpdate.getLocation();
      if (localLocation != null)
      {
        // The listener set is a CopyOnWriteArraySet, so this loop walks a snapshot even if the set
        // changes during iteration.
        Iterator it = registry.listeners.iterator();
        while (it.hasNext()) {
          SnapListener listener = (SnapListener)it.next();
          listener.onLocation(localLocation);
        }
      }
      return;
    }
  }
}
