/*
 * Holds a single listener and hands it every location event received from the event bus, wrapped
 * in an eg.b object. RelayEventSubscriber is what calls onLocationEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zx.b;

/**
 * Forwards location events received from the event bus to the registered listener.
 */
public class LocationEventRelay {

    /**
     * Stays null until setListener runs, and while it is null incoming events are dropped.
     */
    private d listener;

    static {
        b.a("com/google/android/apps/gmm/location/navigation/d");
    }

    public void setListener(d deliverer) {
        aq.LOCATION_DISPATCHER.a(true);
        this.listener = deliverer;
    }

    public final void onLocationEvent(com.google.android.libraries.navigation.internal.ej.f_2 event) {
        // The field is read once into a local, so the null check and the call act on the same
        // listener even if setListener replaces it in between.
        d l = this.listener;
        if (l != null) {
            l.a(new com.google.android.libraries.navigation.internal.eg.b(event));
        }
    }

}
