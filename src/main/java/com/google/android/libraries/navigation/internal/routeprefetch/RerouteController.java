/*
 * Owns two route prefetchers for the driving modes and ties them to the start/stop lifecycle. A
 * stable base-layer prefetcher, built once with zoom 14 and step 200, runs from start to stop. A
 * second prefetcher is rebuilt by refreshRoute each time the tile scheduler runs its listener,
 * using the scheduler's current tile config and the configured maxStep. The started flag makes
 * scheduler notifications before start or after stop do nothing.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.apps.gmm.map.api.model.TileLayerType;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.lifecycle.Callback;
import com.google.android.libraries.navigation.internal.routecache.RoadGraphTileConfig;
import com.google.android.libraries.navigation.internal.routecache.TileCache2;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.tilelayers.TileProvider;
import com.google.android.libraries.navigation.internal.tilespec.TileSpec;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

import java.io.PrintWriter;
import java.util.EnumSet;

public final class RerouteController implements Callback {

    private boolean started;
    private AbstractPrefetcher activeTask;
    private final ConfigSettings route;
    private final Runnable refreshTask;
    private final AbstractPrefetcher stableTask;

    private final TileCache2 scheduler;
    private final RouteTrackerFactory routeProvider;

    public RerouteController(
            ConfigSettings route,
            TileCache2 scheduler,
            RouteTrackerFactory routeProvider,
            TileProvider spec) {
        this.started = false;
        this.refreshTask = new RerouteTask(this);
        ThreadChecks.checkThread();
        this.scheduler = scheduler;
        this.route = route;
        this.routeProvider = routeProvider;
        this.stableTask = createVectorTracker(route, routeProvider, spec);
        // Registered after all fields are set; refreshRoute ignores any run of the listener before
        // start().
        scheduler.addListener(this.refreshTask);
    }

    private static AbstractPrefetcher createVectorTracker(
            ConfigSettings route, RouteTrackerFactory routeProvider, TileProvider spec) {
        TileSpec baseLayerSpec = spec.getSpec(TileLayerType.BASE);
        return routeProvider.create(
                new PathIterator(14, 200, true, false, route),
                baseLayerSpec,
                DRIVING_MODES,
                "vector");
    }

    @Override // com.google.android.libraries.navigation.internal.lifecycle.Callback
    public final void dump(String str, PrintWriter printWriter) {}

    @Override // com.google.android.libraries.navigation.internal.lifecycle.Callback
    public final synchronized void stop() {
        this.started = false;
        if (this.activeTask != null) {
            this.activeTask.disable();
            this.activeTask = null;
        }
        // The stable prefetcher is disabled but kept, so a later start() registers it again.
        this.stableTask.disable();
    }

    final synchronized void refreshRoute() {
        if (!this.started) {
            return;
        }
        // The old prefetcher is disabled before it is replaced, so only the latest rebuilt one
        // stays active.
        if (this.activeTask != null) {
            this.activeTask.disable();
        }
        // The scheduler's count is used as the index of the tile config to prefetch for.
        int id = this.scheduler.getCount();
        RoadGraphTileConfig spec = this.scheduler.getTile(id);
        this.activeTask =
                this.routeProvider.create(
                        new PathIterator(
                                RoadGraphTileConfig.MAX_ZOOM,
                                this.route.getSettings().getNavigation().maxStep,
                                true,
                                false,
                                this.route),
                        spec,
                        DRIVING_MODES,
                        "reroutile");
        this.activeTask.registerListener();
    }

    @Override // com.google.android.libraries.navigation.internal.lifecycle.Callback
    public final synchronized void start() {
        this.started = true;
        // This must follow setting started, or refreshRoute would return without building
        // anything.
        refreshRoute();
        this.stableTask.registerListener();
    }

    private static final EnumSet<TravelMode> DRIVING_MODES = EnumSet.of(
        TravelMode.DRIVE,
        TravelMode.TAXICAB,
        TravelMode.TWO_WHEELER);
}
