/*
 * Builds the map bounds and markers for a set of route sources. The private constructor, reached
 * only through create, computes fullPath with rotation 0. It then finds the first traffic source
 * to take start and end points, and if needed a default end-of-route marker. From those points it
 * computes startEndPath, rotated to the start-to-end heading. Both bounds come from buildPath,
 * which selects each source's shape or bounds through the same useFullShape, startIndex and
 * endIndex rules used by getSegmentData. A null bound means nothing could be included.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.LatLng2;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.PolylineBounds;
import com.google.android.apps.gmm.map.api.model.RotatedBoundsBuilder;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.markers.PinType;
import com.google.android.libraries.navigation.internal.route.RouteSource;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;
import com.google.android.libraries.navigation.internal.zx.Logger;
import com.google.android.libraries.navigation.internal.zx.StackSize;

import java.util.Iterator;
import java.util.List;

public class PolylineSet {
    private static final Logger LOG = Logger.forClassName("com/google/android/libraries/navigation/internal/fc/b");
    /**
     * Built with rotation 0, so every tolled source goes through the axis-aligned corner branch of
     * buildPath.
     */
    public final LatLng2 fullPath;
    public final List<Marker> markers;
    public final List<RouteSource> polylines;
    /**
     * Null when no traffic source gave usable start and end points.
     */
    public final LatLng2 startEndPath;

    private PolylineSet(List<RouteSource> sources, List<Marker> markers, boolean suppressMarkers, List<LatLngPoint> extraPoints, boolean useFullShape, int startIndex, int endIndex, PinType pinType) {
        IntPoint start;
        IntPoint end;
        this.polylines = sources;
        // Computed before the traffic-source search, so fullPath does not depend on whether start
        // and end were found.
        this.fullPath = buildPath(0.0f, extraPoints, sources, useFullShape, startIndex, endIndex);
        // May be replaced below by a single default marker.
        List<Marker> resultMarkers = markers;
        Iterator<RouteSource> iterator = sources.iterator();
        // Start and end points come from the first traffic source only.
        while (true) {
            if (!iterator.hasNext()) {
                start = null;
                end = null;
                break;
            }
            RouteSource source = iterator.next();
            // Only the first traffic source is used; the loop always breaks after it.
            if (!source.isTraffic()) {
                continue;
            }
            LabelPath segmentData = getSegmentData(source, useFullShape, startIndex, endIndex);
            if (segmentData != null) {
                start = segmentData.pointAt(0);
                end = segmentData.lastPoint();
            } else {
                start = null;
                end = null;
            }
            // With no given markers and markers not suppressed, one marker of pinType is placed at
            // the last point of the source's full shape, whatever the index range.
            if (resultMarkers.isEmpty() && !suppressMarkers) {
                Logger.DEFAULT.withStackTrace(StackSize.SMALL);
                LabelPath shape = source.shape();
                resultMarkers = ImmutableList.of(Marker.createWithType(LatLngPoint.of(shape.lastPoint().getLatitude(), shape.lastPoint().getLongitude()), pinType));
            }
            break;
        }
        // Suppression wins: given or default markers are replaced by an empty list.
        if (suppressMarkers && !resultMarkers.isEmpty()) {
            Logger.DEFAULT.withStackTrace(StackSize.SMALL);
        }
        this.markers = suppressMarkers ? ImmutableList.of() : resultMarkers;
        if (end != null && start != null) {
            // The heading from start to end becomes the bounds rotation, so the box lines up with
            // the route's overall direction.
            this.startEndPath = buildPath((float) IntPoint.headingBetween(start, end), extraPoints, sources, useFullShape, startIndex, endIndex);
            return;
        }
        Logs.log(LOG, "No usable PolylineMapData to get start and end points from.");
        this.startEndPath = null;
    }

    /**
     * A null markers list is replaced with an empty immutable list before construction.
     */
    public static PolylineSet create(List<RouteSource> sources, List<Marker> markers, boolean suppressMarkers, List<LatLngPoint> extraPoints, boolean useFullShape, int startIndex, int endIndex, PinType pinType) {
        if (markers == null) {
            Logger.DEFAULT.withStackTrace(StackSize.SMALL);
        }
        PolylineSet polylineSet;
        polylineSet = new PolylineSet(sources, markers != null ? markers : ImmutableList.of(), suppressMarkers, extraPoints, useFullShape, startIndex, endIndex, pinType);
        return polylineSet;
    }

    // Returns null when nothing was added to the bounds.
    private static LatLng2 buildPath(float rotation, List<LatLngPoint> points, List<RouteSource> sources, boolean useFullShape, int startIndex, int endIndex) {
        RotatedBoundsBuilder builder = new RotatedBoundsBuilder(rotation);
        boolean empty = true;
        for (LatLngPoint point : points) {
            builder.include(point);
            empty = false;
        }
        for (RouteSource source : sources) {
            if (source.isTolled()) {
                // Axis-aligned rotations can use the precomputed bounds corners.
                if (rotation % 90.0f == 0.0f) {
                    // Uses the whole polyline when useFullShape is true. An endIndex of -1 selects
                    // the single piece at startIndex; any other endIndex selects the range from
                    // startIndex to endIndex.
                    PolylineBounds polyline = useFullShape ? source.polyline() : endIndex == -1 ? source.polylineAt(startIndex) : source.polylineRange(startIndex, endIndex);
                    if (polyline != null) {
                        builder.include(polyline.min);
                        builder.include(polyline.max);
                        empty = false;
                    }
                    // Skips the per-point path even when the polyline is null, so that source adds
                    // nothing.
                    continue;
                }
                LabelPath segmentData = getSegmentData(source, useFullShape, startIndex, endIndex);
                if (segmentData != null) {
                    // Coordinates are stored as pairs, so a 10-entry array gives 5 points.
                    for (int index = 0; index < segmentData.coordinates.length / 2; index++) {
                        builder.includePoint(segmentData.pointAt(index));
                        empty = false;
                    }
                }
            }
        }
        if (empty) {
            return null;
        }
        return builder.build();
    }

    /**
     * Applies the same full, single-index or range choice as the polyline bounds, but returns the
     * point shape; it can be null.
     */
    private static LabelPath getSegmentData(RouteSource routeSource, boolean useFullShape, int startIndex, int endIndex) {
        return useFullShape ? routeSource.shape() : endIndex == -1 ? routeSource.shapeAt(startIndex) : routeSource.shapeRange(startIndex, endIndex);
    }
}
