/*
 * Finds where a move from a point inside a floor plan's shape towards a second point should stop.
 * snapToEdges counts how often each edge of the shape occurs, then keeps the crossing of the move
 * with an edge counted once that lies nearest the second point. snapMidpoint instead steps back
 * towards the first point, halving the gap each time, until the result lies inside the shape. Both
 * methods are static and share no state. Each returns its first point unchanged when the plan is
 * null or its shape does not contain that point.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.map.api.model.GeometryUtil;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.MultiPolygon;
import com.google.android.apps.gmm.map.api.model.Polygon;
import com.google.android.apps.gmm.map.api.model.Quadrilateral;
import com.google.android.apps.gmm.map.api.model.Shape;
import com.google.android.libraries.navigation.internal.indoormodel.c;

import java.util.HashMap;

public final class LocationSnapper {
    public static IntPoint snapToEdges(IntPoint proposedPoint, IntPoint previousPoint, c plan) {
        IntPoint result;
        if (plan != null && plan.b.contains(proposedPoint)) {
            HashMap<UnorderedPointPair, Integer> edgeCounts;
            Shape geom = plan.b;
            if (geom instanceof MultiPolygon) {
                edgeCounts = LocationSnapper.buildPolygonEdges((MultiPolygon) geom);
            } else {
                // Any shape that is not a MultiPolygon is cast to Quadrilateral, so another shape
                // type here throws ClassCastException.
                edgeCounts = LocationSnapper.buildSquareEdges((Quadrilateral) geom);
            }
            return snapToNearestSegment(edgeCounts, proposedPoint, previousPoint);
        } else {
            result = proposedPoint;
        }
        return result;
    }

    private static HashMap<UnorderedPointPair, Integer> buildSquareEdges(Quadrilateral polygon) {
        HashMap<UnorderedPointPair, Integer> edgeCounts = new HashMap<>();
        // The modulo wraps index 3 back to vertex 0 so the closing edge is included; every count
        // is 1, so all four edges can be snapped to.
        for (int i = 0; i < 4; i++) {
            UnorderedPointPair pair = new UnorderedPointPair(polygon.vertex(i), polygon.vertex((i + 1) % 4));
            edgeCounts.put(pair, 1);
        }
        return edgeCounts;
    }

    /** Counts each edge of the polygons; edges shared by two polygons are counted more than once. */
    private static HashMap<UnorderedPointPair, Integer> buildPolygonEdges(MultiPolygon polygon) {
        HashMap<UnorderedPointPair, Integer> edgeCounts = new HashMap<>();
        for (Shape shape : polygon.polygons) {
            Polygon ring = (Polygon) shape;
            int n = ring.vertexCount();
            for (int i = 0; i < n; i++) {
                UnorderedPointPair pair = new UnorderedPointPair(ring.vertex(i), ring.vertex((i + 1) % n));
                // A count above 1 marks an edge repeated across rings; snapToNearestSegment skips
                // those, so only edges met once act as walls.
                Integer count = edgeCounts.get(pair);
                if (count == null) {
                    edgeCounts.put(pair, 1);
                    continue;
                }
                edgeCounts.put(pair, count + 1);
            }
        }
        return edgeCounts;
    }

    /**
     * Repeatedly moves {@code target} halfway towards {@code current} until it lies inside the floor,
     * giving up and returning {@code current} on the 20th step.
     */
    public static IntPoint snapMidpoint(IntPoint current, IntPoint target, c currentFloor) {
        if (currentFloor == null) {
            return current;
        }
        Shape geometry = currentFloor.b;
        if (!geometry.contains(current)) {
            return current;
        }
        IntPoint midpoint = target;

        // Each step halves the gap to current, so step k lies gap/2^k from current: for a
        // 1000-unit gap the candidates are 500, 250, 125 and so on.
        for (int i = 1; i <= 20; i++) {
            midpoint = IntPoint.fromDegrees(
                    (IntPoint.toLatitude(current.y) + IntPoint.toLatitude(midpoint.y)) / 2.0,
                    (IntPoint.toLongitude(current.x) + IntPoint.toLongitude(midpoint.x)) / 2.0);
            // This check comes before the containment test, so the 20th midpoint is never tested
            // and at most 19 candidates are tried.
            if (i == 20) {
                return current;
            }
            if (geometry.contains(midpoint)) {
                return midpoint;
            }
        }
        return current;
    }

    private static IntPoint snapToNearestSegment(HashMap<UnorderedPointPair, Integer> edges, IntPoint proposedPoint, IntPoint previousPoint) {
        IntPoint best;
        // If no edge counted once crosses the move, this copy of proposedPoint is returned.
        IntPoint temp = IntPoint.copyOf(proposedPoint);
        best = IntPoint.copyOf(temp);
        double bestDistance = Double.MAX_VALUE;
        for (UnorderedPointPair pair : edges.keySet()) {
            int count = edges.get(pair);
            if (count > 1) {
                continue;
            }
            IntPoint startPoint = pair.first;
            IntPoint endPoint = pair.second;
            if (!GeometryUtil.segmentsIntersect(startPoint, endPoint, proposedPoint, previousPoint)) {
                continue;
            }
            // Each intersection overwrites temp, so best takes its own copy below rather than
            // sharing temp.
            GeometryUtil.intersection(startPoint, endPoint, proposedPoint, previousPoint, temp);
            double dist = LocationSnapper.distance(previousPoint, temp);
            // The strict comparison keeps the earlier edge on a tie, where earlier means HashMap
            // iteration order.
            if (!(dist < bestDistance)) {
                continue;
            }
            best = IntPoint.copyOf(temp);
            bestDistance = dist;
        }
        return best;
    }

    /**
     * Straight-line distance in IntPoint coordinate units, used only to rank candidate
     * intersections.
     */
    private static double distance(IntPoint a, IntPoint b) {
        double deltaX = a.x - b.x;
        double deltaY = a.y - b.y;
        return Math.hypot(deltaX, deltaY);
    }
}
