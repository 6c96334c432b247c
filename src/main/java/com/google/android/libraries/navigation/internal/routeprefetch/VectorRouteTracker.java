/*
 * Prefetcher that follows navigation events and feeds a PathIterator, which supplies tile
 * coordinates through nextPrefetchItem. A reroute in an accepted travel mode installs the new
 * route. Route, reroute and traffic events record the latest position snapshot and move the
 * iterator forward, and each update schedules the next prefetch. Base-layer trackers also join the
 * listener registry and schedule only while it is non-empty; trackers for other layers always
 * schedule.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.apps.gmm.map.api.model.TileLayerType;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.config.PrefetchConfig;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navlisteners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.navlisteners.NavigationListener;
import com.google.android.libraries.navigation.internal.routeevents.RouteChange;
import com.google.android.libraries.navigation.internal.routeevents.RouteRefresh;
import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routestate.RouteSource;
import com.google.android.libraries.navigation.internal.tilespec.TileSpec;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

import java.util.EnumSet;

public class VectorRouteTracker extends AbstractPrefetcher implements NavigationListener {

    private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/vw/e");
    private final String tag2;
    private final EventBus clock;
    private final EnumSet<TravelMode> travelModes;
    /**
     * Update interval from PrefetchConfig. It is the delay after a position update, and five times
     * it is the delay after a full rebuild.
     */
    private final int updateIntervalScale;
    private final ListenerRegistry listener2;
    private final boolean isBaseLayer;
    private final PathIterator pathIterator;
    private LatLng2 currentSegment;
    private LocationFix currentPath;
    private int pathIndex;
    /**
     * Offset of the last applied snapshot; onTrafficChange compares later offsets against it.
     */
    private int pathOffset;
    /**
     * Whether the listener registry had entries when last checked; updateFlag acts only when this
     * changes.
     */
    private boolean hasProgress;

    public VectorRouteTracker(
            EventBus clock,
            PrefetchConfig prefetchConfig,
            ExecutorRegistry executors,
            ListenerRegistry listeners,
            PathIterator pathIterator,
            TileSpec spec,
            EnumSet<TravelMode> travelModes,
            String tag) {
        super(prefetchConfig, executors, spec, tag);
        this.pathIterator = pathIterator;
        this.clock = clock;
        this.travelModes = travelModes;
        this.tag2 = tag;
        this.updateIntervalScale = prefetchConfig.getUpdateInterval();
        this.listener2 = listeners;
        this.isBaseLayer = spec.getType() == TileLayerType.BASE;
        this.hasProgress = listeners.size() > 0;
    }

    public final void onNavigationUpdate(RouteReroute n) {
        RouteSource source = n.route.getSource();
        if (source != null && this.travelModes.contains(source.segment.travelMode)) {
            // Must run before applyRouteSnapshot, so the iterator holds the new route before
            // progress is applied to it.
            setSegment(source.segment);
            applyRouteSnapshot(source);
        }
    }

    @Override
    public final void prefetchNext() {
        // Only base-layer trackers may be called here. updateFlag then runs on the navigation
        // internal executor.
        Preconditions.checkState(this.isBaseLayer);
        this.scheduler.executeOn(this::updateFlag, ExecutorType.NAVIGATION_INTERNAL);
    }

    @Override
    public final void registerListener() {
        super.registerListener();
        PrefetchSubscriber.register(this.clock, this);
        if (isBaseLayer) {
            this.listener2.add(this);
        }
    }

    @Override
    public final synchronized void disable() {
        if (this.isBaseLayer) {
            this.listener2.remove(this);
        }
        this.clock.unregister(this);
        super.disable();
    }

    /**
     * All three resets clear the iterator, including its seen-tile cache.
     */
    public final void resetPath() {
        this.pathIterator.reset();
    }

    public final void resetPathAfterUpdate() {
        this.pathIterator.reset();
    }

    public final void resetPathOnChange() {
        this.pathIterator.reset();
    }

    final void updateFlag() {
        boolean hasProgress = this.listener2.size() > 0;
        if (this.hasProgress != hasProgress) {
            this.hasProgress = hasProgress;
            if (hasProgress) {
                doPrefetch();
            } else {
                this.pathIterator.reset();
            }
        }
    }

    @Override
    protected final void doPrefetch() {
        if (this.currentSegment != null
                && this.currentPath != null
                && this.pathIndex >= 0) {
            // Order matters: reset clears the seen cache, setRoute zeroes the indices, and
            // updateProgress then moves them forward. For example, with progress.segmentIndex 4,
            // segmentIndex goes from 0 to 4.
            this.pathIterator.reset();
            this.pathIterator.setRoute(this.currentSegment);
            this.pathIterator.updateProgress(this.currentPath, this.pathIndex);
            scheduleRouting(this.updateIntervalScale * 5L);
        }
    }

    @Override
    protected final TileCoord nextPrefetchItem() {
        return this.pathIterator.getCoords();
    }

    private final void scheduleRouting(long delay) {
        if (hasProgress || !isBaseLayer) {
            reset();
            this.scheduleNext(delay);
        }
    }

    public final void onRouteChange(RouteChange change) {
        applyRouteSnapshot(change.route.getSource());
    }

    public final void onTrafficChange(RouteRefresh update) {
        RouteSource source = update.route.getSource();
        if (source.location == null) {
            return;
        }
        // Skipped when the snapshot has no location. Otherwise it applies only when the stored
        // offset exceeds the new one by at least 30000: stored 50000 and new 15000 gives 35000 and
        // applies, while new 25000 gives 25000 and is ignored.
        if (pathOffset - source.offset >= 30000) {
            applyRouteSnapshot(source);
        }
    }

    private void setSegment(LatLng2 segment) {
        this.currentSegment = segment;
        this.pathIterator.setRoute(segment);
        // A new route waits a fixed 20000, not the configured interval.
        scheduleRouting(20000L);
    }

    private final void applyRouteSnapshot(RouteSource snapshot) {
        this.pathOffset = snapshot.offset;
        LocationFix location = snapshot.location;
        int index = snapshot.index;
        // A snapshot without a location, or with a negative index, updates only pathOffset.
        if (location != null && index >= 0) {
            this.currentPath = location;
            this.pathIndex = index;
            pathIterator.updateProgress(location, index);
            scheduleRouting(updateIntervalScale);
        }
    }

    @Override
    public final void onTileAdded(TileCoord path, int index) {
    }

    @Override
    public final void onTileChanged(TileCoord id, TileSource oldTile, TileSource newTile) {
    }
}
