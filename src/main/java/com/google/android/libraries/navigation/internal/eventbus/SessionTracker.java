/*
 * Holds listeners, keyed by callback, for a j_2 session and replays them once a location arrives.
 * addListener records the handle and, on first use, subscribes this tracker to gy.a events.
 * onEvent then hands each stored listener and the location to the session, after which the tracker
 * unsubscribes and forgets all listeners. The a(boolean) callback tears down the same way.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.executor.aq;

import java.util.HashMap;
import java.util.Map;

public class SessionTracker implements com.google.android.libraries.navigation.internal.vb.c {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vi/bh");
    private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
    /**
     * Each callback maps to one handle; adding the same callback again replaces its handle.
     */
    private final HashMap<j_2.a, SessionHandle> listeners = new HashMap<>();
    /**
     * Prevents subscribing twice. detach unregisters and clears the listeners only while this is
     * true.
     */
    private boolean registered;
    private j_2 session;

    public SessionTracker(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
        this.eventBus = eventBus;
    }

    public final void addListener(j_2 session, j_2.a callback, SessionHandle subscription) {
        aq.NAVIGATION_INTERNAL.a(true);
        this.listeners.put(callback, subscription);
        attach(session);
    }

    public final void replayListeners(j_2 session, com.google.android.libraries.navigation.internal.hb.g_2 location, j_2.a callback) {
        aq.NAVIGATION_INTERNAL.a(true);
        if (callback != null) {
            // A given callback is left out of the replay and dropped from the map; onEvent passes
            // null, so every listener is replayed.
            this.listeners.remove(callback);
        }
        for (Map.Entry<j_2.a, SessionHandle> entry : this.listeners.entrySet()) {
            session.a(entry.getKey(), entry.getValue(), location);
        }
        detach();
    }

    void onEvent(com.google.android.libraries.navigation.internal.gy.a location) {
        com.google.android.libraries.navigation.internal.hb.g_2 loc = (com.google.android.libraries.navigation.internal.hb.g_2) location.a();
        j_2 session = this.session;
        // With no location or no current session nothing happens, and the tracker stays
        // subscribed.
        if (loc != null && session != null) {
            replayListeners(session, loc, null);
        }
    }

    @Override
    public void a(boolean gone) {
        detach();
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.vb.b event) {
    }

    private final void attach(j_2 session) {
        this.session = session;
        if (!this.registered) {
            this.registered = true;
            SessionSubscriber.register(this.eventBus, this);
        }
    }

    private final void detach() {
        this.session = null;
        if (this.registered) {
            this.registered = false;
            this.eventBus.d(this);
            this.listeners.clear();
        }
    }
}
