/*
 * Keeps a cache of long values by long key and a set of Runnable callbacks, and links itself to an
 * event bus while started. Starting through a(vb.b) calls b.register so that incident events reach
 * onIncidentEvent. Stopping through a(boolean) calls eventBus.d(this) and then empties the cache.
 * Lookups compare a caller's value with the cached one, and callbacks are added and removed
 * independently of the bus link.
 */
package com.google.android.libraries.navigation.internal.wb;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.codes.k_2;
import com.google.android.libraries.navigation.internal.cards.ad;
import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.navevents2.ar;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Caches long values by key and tracks callbacks; registers itself on the event bus when started
 * and unregisters when stopped.
 */
public class a implements com.google.android.libraries.navigation.internal.va.a,
        com.google.android.libraries.navigation.internal.vb.c {
    public static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/wb/a");
    private final Executor executor;
    private final com.google.android.libraries.navigation.internal.ek.a clock;
    private final e_2 config;
    private final g_2 eventBus;
    /**
     * Read by a(long) and a(long, long); emptied on every stop, so after a(boolean) each key reads
     * as absent until values are cached again.
     */
    private final LongSparseArray<Long> valueCache;
    private final com.google.android.libraries.navigation.internal.ob.e_2 featureFlags;

    /**
     * Filled by a(Runnable) and drained by b(Runnable); as a HashSet, adding the same Runnable
     * twice keeps one entry, and removing an absent one does nothing.
     */
    private final Set<Runnable> pendingCallbacks = new HashSet<>();

    private static final au defaultRequest;

    static {
        // Before each field write, a set c_3 flag makes the builder call p() and clear the flag;
        // only then is the message in b_4 fetched and changed, and each write also ORs a bit into
        // its a mask.
        at.b requestBuilder = (au.a) au.n.s();
        ad property = ad.PROPERTY_GMM;
        if (requestBuilder.c_3) {
            requestBuilder.p();
            requestBuilder.c_3 = false;
        }
        au request = (au) requestBuilder.b_4;
        request.j = property.b;
        request.a |= 0x10000;
        int mode = k_2.u.a;
        if (requestBuilder.c_3) {
            requestBuilder.p();
            requestBuilder.c_3 = false;
        }
        request = (au) requestBuilder.b_4;
        request.a |= 0x40;
        request.e = mode;
        if (requestBuilder.c_3) {
            requestBuilder.p();
            requestBuilder.c_3 = false;
        }
        request = (au) requestBuilder.b_4;
        request.a |= 0x200;
        request.g = true;
        // Built once when the class loads and held in a static field, so every instance shares the
        // same request.
        defaultRequest = (au) (at) requestBuilder.t();
    }

    public a(com.google.android.libraries.navigation.internal.tj.a context, g_2 eventBus, e_2 config,
            com.google.android.libraries.navigation.internal.ek.a clock, Executor executor,
            com.google.android.libraries.navigation.internal.ob.e_2 featureFlags) {
        this.executor = executor;
        this.clock = clock;
        this.config = config;
        this.eventBus = eventBus;
        this.valueCache = new LongSparseArray<>();
        this.featureFlags = featureFlags;
    }

    @Override
    public final void a(Runnable callback) {
        pendingCallbacks.add(callback);
    }

    @Override
    public final boolean a(long key) {
        // LongSparseArray.get returns null for a missing key, so this is true only when a value is
        // cached for key.
        return valueCache.get(key) != null;
    }

    @Override
    public final long a(long key, long i) {
        // Returns the larger of the floor i and the cached value, using i itself when key is
        // absent. With key 7 cached as 5, a(7, 3) gives 5 and a(7, 9) gives 9; an uncached key
        // with i = 4 gives 4.
        return Math.max(i, valueCache.get(key, Long.valueOf(i)).longValue());
    }

    @Override
    public final void b(Runnable callback) {
        pendingCallbacks.remove(callback);
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.vb.b parentEvent) {
        // Pairs with a(boolean): this links the instance to the bus for incident events, and that
        // method unlinks it.
        b.register(eventBus, this);
    }

    @Override
    public void a(boolean skipRegister) {
        eventBus.d(this);
        valueCache.clear();
    }

    public final void onIncidentEvent(com.google.android.libraries.navigation.internal.gy.a event) {
        com.google.android.libraries.navigation.internal.hb.g_2 gmmLocation =
                (com.google.android.libraries.navigation.internal.hb.g_2) event.a();
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.hc.c incident) {
        if (!config.r().g()) {
            ar.INCIDENT_SPEED_LIMIT.equals(incident.h());
        }
        clock.b();
        incident.l();
        return false;
    }
}
