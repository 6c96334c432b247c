/*
 * Produces the tile coordinates to prefetch along a route, ahead of the current position. setRoute
 * installs a route and its label path. getCoords drains the current strip iterator and, when it
 * runs dry, calls advance to build the next one: first around each route point, then along label
 * path edges from pathIndex onward. updateProgress moves the indices forward as the position
 * advances. A 300-entry LRU cache drops coordinates already returned, so overlapping strips yield
 * each tile once while it stays cached.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.caching.LruCache;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.stroke.StripIterator;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileCoordProvider;

public final class PathIterator implements TileCoordProvider {

    /**
     * Non-null placeholder. Null makes getCoords return null at once, whereas this lets getCoords
     * query it and call advance when it yields nothing.
     */
    private static final TileCoordProvider END_ITERATOR = new NullPrefetchSource();

    private final int minDistance;
    private final int maxStep;
    private final boolean isSmooth;
    private final boolean useThreshold;
    private final ConfigSettings navigationState;
    /**
     * Cleared only by reset, not by setRoute, so a tile returned for an earlier route is skipped
     * on a new one until it is evicted.
     */
    private final LruCache<TileCoord, Boolean> seenCache = new LruCache<>(300);
    private TileCoordProvider current = null;
    private LabelPath path;
    private LatLng2 segment;
    /**
     * Path index from the last progress update; hasSegmentAhead measures the look-ahead distance
     * from here.
     */
    private int lastIndex;
    private int segmentIndex;
    private int pathIndex;
    private int stepCount;
    private int skipCount;

    public PathIterator(
            int minDistance,
            int maxStep,
            boolean isSmooth,
            boolean useLinear,
            ConfigSettings navigationState) {
        this.minDistance = minDistance;
        // Clamped to at least 1, so a 0 or negative step becomes 1.
        this.maxStep = Math.max(maxStep, 1);
        this.isSmooth = true;
        this.useThreshold = false;
        this.navigationState = navigationState;
    }

    // Walks the route's points first, then the path segments ahead of the current position.
    private final synchronized void advance() {
        if (segment == null) {
            current = null;
            return;
        }
        Preconditions.checkNotNull(segment);
        Preconditions.checkNotNull(path);
        // Point phase builds one strip per call, centred on the next route point, with width twice
        // the scaled maxStep. For example, maxStep 200 at scale 1.5 gives 2 * 300 = 600.
        if (segmentIndex < segment.points.length) {
            IntPoint point = segment.points[segmentIndex++].center;
            current = StripIterator.fromCenter(
                    point, minDistance, 2 * scaledDistance(point));
            stepCount++;
            return;
        }
        if (!isSmooth) {
            current = null;
            return;
        }
        // Cleared first so that if no edge qualifies, current stays null and getCoords reports the
        // end.
        current = null;
        while (hasSegmentAhead(pathIndex)) {
            IntPoint startPoint = path.getPoint(pathIndex);
            IntPoint endPoint = path.getPoint(pathIndex + 1);
            double startDistance = segment.positions[pathIndex];
            double endDistance = segment.positions[pathIndex + 1];
            double startMeters = this.segment.toMeters(startDistance);
            double endMeters = this.segment.toMeters(endDistance);
            double metersDelta = startMeters - endMeters;
            pathIndex++;
            skipCount++;
            if (!useThreshold
                    || startMeters < 0.0
                    || endMeters < 0.0
                    || metersDelta <= 0.0
                    || (endDistance - startDistance) / metersDelta <= 15.0) {
                current =
                        new StripIterator(
                                startPoint,
                                endPoint,
                                minDistance,
                                2 * scaledDistance(startPoint));
                return;
            }
        }
    }

    public final synchronized void setRoute(LatLng2 segment) {
        this.segment = segment;
        path = segment.labelPath;
        segmentIndex = 0;
        pathIndex = 0;
        lastIndex = 0;
        current = END_ITERATOR;
    }

    public final synchronized void reset() {
        path = null;
        segment = null;
        segmentIndex = 0;
        pathIndex = 0;
        lastIndex = 0;
        current = END_ITERATOR;
        seenCache.clear();
    }

    /**
     * If the position's point index has reached the next point to strip, both indices jump to the
     * position. Otherwise, if it has reached the next edge, only pathIndex jumps. Otherwise, when
     * the edge walk had ended and the position moved forward, the walk restarts because the window
     * from lastIndex now reaches further.
     */
    public final void updateProgress(LocationFix progress, int segmentIndexPrime) {
        int progressSegmentIndex = progress.segmentIndex;
        if (segmentIndex <= progressSegmentIndex) {
            current = END_ITERATOR;
            segmentIndex = progressSegmentIndex;
            pathIndex = segmentIndexPrime;
        } else if (pathIndex <= segmentIndexPrime) {
            current = END_ITERATOR;
            pathIndex = segmentIndexPrime;
        } else if (current == null && lastIndex < segmentIndexPrime) {
            current = END_ITERATOR;
        }
        lastIndex = segmentIndexPrime;
    }

    @Override
    public final TileCoord getCoords() {
        while (true) {
            TileCoordProvider iterator = current;
            if (iterator == null) {
                return null;
            }
            TileCoord tileCoord = iterator.getCoords();
            if (tileCoord == null) {
                advance();
            } else if (seenCache.get(tileCoord) == null) {
                seenCache.put(tileCoord, true);
                return tileCoord;
            }
        }
    }

    private final boolean hasSegmentAhead(int index) {
        synchronized (this) {
            Preconditions.checkNotNull(segment);
            Preconditions.checkNotNull(path);
            // coords holds two values per point, so length / 2 is the point count. For example, 10
            // coords means 5 points and edges 0 to 3.
            if (index + 1 >= path.coords.length / 2) {
                return false;
            }
            // The edge at the last reported position is always allowed.
            if (index == lastIndex) {
                return true;
            }
            IntPoint nextPoint = path.getPoint(index + 1);
            // The limit is getSpeedLimit() * 1000, scaled at the edge's end. At 5 and scale 1 that
            // gives 5000, so with distances[lastIndex] = 1000 an edge ending at 5500 passes and
            // one ending at 6500 does not.
            int limitMeters = scaleDistance(navigationState.getSettings().getSpeedLimit() * 1000, nextPoint);
            double span = segment.distances[index + 1] - segment.distances[lastIndex];
            return span <= (double) limitMeters;
        }
    }

    private final int scaledDistance(IntPoint point) {
        return scaleDistance(maxStep, point);
    }

    private static int scaleDistance(int distance, IntPoint point) {
        return (int) Math.round(distance * point.getScale());
    }
}
