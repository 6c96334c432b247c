/*
 * Loads indoor outlines per tile and keeps three caches that share one memory monitor: outlines
 * per tile in a_5, and buildings and levels by q0 id in c and d. a(Collection, i_2) normalizes
 * tiles to level 14, records each listener in b and schedules one load per tile on the executor.
 * a(bp) answers from a_5 or asks the BASE data source, whose replies pass through k_2 and d back
 * into the caches and on to the recorded listeners. c(Collection) copies the buildings and levels
 * of every delivered outline set into c and d.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.map.api.model.q0;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.tiles.bb;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class b {

    /**
     * Tile-to-outlines cache sized 50; d writes fetched results into it.
     */
    public final z<bp, Collection<com.google.android.libraries.navigation.internal.fo.c>> a_5;
    /**
     * Buildings by id, a p around a 1024-entry z; c(Collection) fills it and a(q0, g_2) registers
     * listeners on it.
     */
    private final p<q0, com.google.android.libraries.navigation.internal.fo.a> c;
    /**
     * Levels by level id, with the same shape as c; b(fo.a) fills it for each level of a building.
     */
    private final p<q0, com.google.android.libraries.navigation.internal.fo.b> d;
    private final Executor f;
    private final bb e;
    private final h_2 g;
    /**
     * Listeners waiting per tile, read and written only under this object's lock; the request that
     * schedules a load adds the key, and handing a result to the listeners removes it, except for
     * the status-2 case in d.
     */
    public final Map<bp, List<i_2>> b;

    public b(com.google.android.libraries.navigation.internal.ml.d memoryMonitor, Executor executor, bb dataSource) {
        this(new h_2(), memoryMonitor, executor, dataSource);
    }

    private b(h_2 factory, com.google.android.libraries.navigation.internal.ml.d memoryMonitor, Executor executor, bb dataSource) {
        this.f = executor;
        this.e = dataSource;
        this.g = factory;
        this.a_5 = new z<>(50, com.google.android.libraries.navigation.internal.ml.n_2.a.INDOOR_METADATA, memoryMonitor);
        this.c = new p<>(new z<>(1024, com.google.android.libraries.navigation.internal.ml.n_2.a.INDOOR_BUILDING, memoryMonitor));
        this.d = new p<>(new z<>(1024, com.google.android.libraries.navigation.internal.ml.n_2.a.INDOOR_LEVEL, memoryMonitor));
        this.b = new HashMap();
    }

    public final void a(Collection<bp> tileCoords, i_2 listener) {
        // Coalesce tiles so that a tile requested more than once is loaded only once.
        Set<bp> neededTiles = new HashSet<>();
        for (bp tileCoord : tileCoords) {
            neededTiles.add(tileCoord.a(14));
        }
        for (bp tileCoord : neededTiles) {
            // A tile whose a is still under 14 after normalizing gets an immediate status-0 reply
            // with dy.g() and no load.
            if (tileCoord.a < 14) {
                listener.a(tileCoord, 0, dy.g());
                continue;
            }
            boolean shouldLoad;
            // Registering and deciding to load happen in one locked step, so among concurrent
            // requests for a tile only the first schedules a(bp) and the rest join its list.
            synchronized (this) {
                List<i_2> pending = this.b.get(tileCoord);
                shouldLoad = pending == null;
                if (shouldLoad) {
                    pending = new ArrayList<>();
                    this.b.put(tileCoord, pending);
                }
                // A listener requested twice for a tile that is still pending is added twice and
                // called twice.
                pending.add(listener);
            }
            if (shouldLoad) {
                this.f.execute(() -> a(tileCoord));
            }
        }
    }

    /**
     * Gathers the ids of every building and of its levels in the outlines and passes both sets to
     * the inner caches of c and d; fm/a calls this with its current level set.
     */
    public final void b(Collection<com.google.android.libraries.navigation.internal.fo.c> levels) {
        Set<q0> buildingKeys = new HashSet<>();
        Set<q0> levelKeys = new HashSet<>();
        Iterator<com.google.android.libraries.navigation.internal.fo.c> outlineIter = levels.iterator();
        while (outlineIter.hasNext()) {
            com.google.android.libraries.navigation.internal.fo.a building = outlineIter.next().a;
            if (building != null) {
                q0 buildingId = building.a_5;
                buildingKeys.add(buildingId);
                Iterator levelIter = building.b_4.iterator();
                while (levelIter.hasNext()) {
                    com.google.android.libraries.navigation.internal.fo.b level = (com.google.android.libraries.navigation.internal.fo.b) levelIter.next();
                    levelKeys.add(level.d_4.a_5);
                }
            }
        }
        this.c.a.a(buildingKeys);
        this.d.a.a(levelKeys);
    }

    /**
     * Copies each outline's building into c and its levels into d; a null collection and outlines
     * without a building are skipped.
     */
    final void c(Collection<com.google.android.libraries.navigation.internal.fo.c> levels) {
        if (levels == null) {
            return;
        }
        Iterator<com.google.android.libraries.navigation.internal.fo.c> outlineIter = levels.iterator();
        while (outlineIter.hasNext()) {
            com.google.android.libraries.navigation.internal.fo.c outline = outlineIter.next();
            com.google.android.libraries.navigation.internal.fo.a building = outline.a;
            if (building != null) {
                this.a(building);
                this.b(building);
            }
        }
    }

    /**
     * Registers listener for one building id on c.
     */
    public final void a(q0 buildingId, g_2 listener) {
        this.c.a(buildingId, listener);
    }

    /**
     * Registers listener for one level id on d.
     */
    public final void a(q0 levelId, f_2 listener) {
        this.d.a(levelId, listener);
    }

    /**
     * Stores the building under its a_5 id; a null id is skipped.
     */
    private void a(com.google.android.libraries.navigation.internal.fo.a building) {
        if (building != null) {
            q0 key = building.a_5;
            if (key != null) {
                this.c.a(key, building);
            }
        }
    }

    /**
     * Stores every level of the building under its d_4.a_5 id.
     */
    private void b(com.google.android.libraries.navigation.internal.fo.a building) {
        if (building == null) {
            return;
        }
        Iterator levelIter = building.b_4.iterator();
        while (levelIter.hasNext()) {
            com.google.android.libraries.navigation.internal.fo.b level = (com.google.android.libraries.navigation.internal.fo.b) levelIter.next();
            this.d.a(level.d_4.a_5, level);
        }
    }

    /**
     * Forwards the current selection to the tile cache.
     */
    public final void a(Collection<bp> tiles) {
        this.a_5.a(tiles);
    }

    /**
     * Calls a() on all three caches.
     */
    public final void a() {
        this.a_5.a();
        this.c.a.a();
        this.d.a.a();
    }

    /**
     * Runs on the executor for one tile. A cache hit hands the outlines straight to the waiting
     * listeners and refills c and d; a miss asks the BASE source and replies through a d callback.
     */
    final void a(bp tileCoord) {
        Collection<com.google.android.libraries.navigation.internal.fo.c> outlines = this.a_5.a(tileCoord);
        if (outlines != null) {
            List<i_2> snapshot;
            synchronized (this) {
                // Removed under the lock so the listeners are notified once and a later request
                // schedules a fresh load.
                snapshot = this.b.remove(tileCoord);
            }
            if (snapshot != null) {
                Iterator<i_2> listenerIter = snapshot.iterator();
                while (listenerIter.hasNext()) {
                    listenerIter.next().a(tileCoord, 0, outlines);
                }
            }
            this.c(outlines);
            return;
        }
        com.google.android.libraries.navigation.internal.ga.k_2 source = this.e.a(com.google.android.apps.gmm.map.api.model.x.BASE);
        // The source counts as live only when it is an fz.k_2 whose f() is true; that flag picks
        // the two-argument request and is also given to d.
        boolean live = source instanceof com.google.android.libraries.navigation.internal.fz.k_2
                && ((com.google.android.libraries.navigation.internal.fz.k_2) source).f();
        k_2 callback = h_2.a(new d(this, live));
        if (live) {
            source.a(tileCoord, callback);
        } else {
            source.a(tileCoord, callback, false);
        }
    }
}
