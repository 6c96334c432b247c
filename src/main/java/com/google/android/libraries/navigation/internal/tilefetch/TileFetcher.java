/*
 * Looks up tiles in a TileStore off the caller's thread and reports each result through a
 * TileCallback. Every fetch is queued on the executor. The task claims the coordinate in a shared
 * pending set, reads the store, and releases the claim. It then calls onHit with the bytes, or
 * onMiss when the store returns null.
 */
package com.google.android.libraries.navigation.internal.tilefetch;

import com.google.android.libraries.navigation.internal.storage.TileStore;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.tracing.Trace;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TileFetcher {
    private final Executor executor;
    /**
     * Shared by every queued task, which may run on several executor threads, so the set is
     * wrapped as synchronized.
     */
    private final Set<TileCoord> pendingRequests = Collections.synchronizedSet(new HashSet<>());
    private final TileStore tileStore;

    private static final String traceTag = "unused";


    public TileFetcher(Executor executor, TileStore tileStore) {
        this.executor = executor;
        this.tileStore = tileStore;
    }

    public final void fetch(TileCoord tileCoord, TileCallback tileCallback) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                Trace.beginSection(TileFetcher.traceTag);
                try {
                    // A tile that is already pending is not looked up again.
                    if (!pendingRequests.add(tileCoord)) {
                        return;
                    }

                    byte[] tileData = tileStore.get(tileCoord.x, tileCoord.y, tileCoord.zoom);
                    if (tileData != null) {
                        // The claim is released before the callback runs, so a callback that
                        // fetches the same tile again is not dropped as a duplicate.
                        pendingRequests.remove(tileCoord);
                        tileCallback.onHit(tileData);
                        return;
                    }
                    pendingRequests.remove(tileCoord);
                    tileCallback.onMiss();
                } finally {
                    Trace.endSection(traceTag);
                }
            }
        });
    }
}
