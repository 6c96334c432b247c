package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntBounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.LabelSegment;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.geometry.Box;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;
import com.google.android.libraries.navigation.internal.proto.Route;
import com.google.android.libraries.navigation.internal.stroke.PolylineIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores how much of a candidate's bounds is covered by the given paths.
 */
public final class PathScorer implements CandidateScorer {

    private final ScoreHelper helper;
    private final LabelPath origin;
    private final List<LabelPath> pathPoints;
    private final List<PolylineIndex> pathSegments;
    private final Vec2 scratchPoint = new Vec2();

    private final float[] corners = new float[8];
    private final Box scratchBounds = new Box(0, 0, 0, 0);
    private final Vec2[] vertices = {new Vec2(), new Vec2(), new Vec2(), new Vec2()};
    private final IntBounds projectedQuad = new IntBounds(new IntPoint(), new IntPoint());
    private final Vec2 segStart = new Vec2();
    private final Vec2 segEnd = new Vec2();
    private final IntPoint tmpPoint = new IntPoint();
    private final Vec2[] edgeHits = {new Vec2(), new Vec2()};
    private final float pathRadius;
    private final float penalty;

    // Reusable scratch variables for segmentNearPoint.
    private final Vec2 edgeDir = new Vec2();
    private final Vec2 edgeA = new Vec2();
    private final Vec2 edgeB = new Vec2();
    private final Vec2 edgeHit = new Vec2();

    /**
     * Main constructor.
     *
     * @param entity the path the scored candidates belong to.
     * @param paths the paths checked for coverage, in order.
     * @param pathRadius the radius around a path to consider, scaled by the layout width.
     * @param pathPenalty the amount added to the score when a path that does not come
     *                    before the origin passes near the candidate.
     */
    public PathScorer(LabelPath entity,
                      List<LabelPath> paths,
                      float pathRadius,
                      float pathPenalty) {
        this(entity, paths, pathRadius, pathPenalty, new ScoreHelper());
    }

    private PathScorer(LabelPath entity,
                       List<LabelPath> paths,
                       float radiusScale,
                       float pathPenalty,
                       ScoreHelper helper) {
        this.helper = helper;
        this.origin = entity;
        this.pathPoints = paths;
        // Built once here, in the same order as paths, so pathSegments.get(p) indexes
        // pathPoints.get(p).
        this.pathSegments = new ArrayList<>(paths.size());
        for (LabelPath mark : paths) {
            pathSegments.add(new PolylineIndex(mark));
        }
        this.pathRadius = radiusScale;
        this.penalty = pathPenalty;

    }

    @Override
    public float score(Route route, ScoringContext context, IntPoint candidate, Anchor anchor) {
        final float width = context.layout.getWidth();
        // The radius is scaled by layout width, e.g. 0.05 * 1080 = 54. A value of 0 or below turns
        // off the nearby-path check.
        final float pathMargin = pathRadius * width;
        // The candidate is projected into scratchPoint. A projection failure or a non-fitting
        // candidate scores the neutral 0.5.
        if (!CameraMath.projectToScreen(context.layout, candidate, scratchPoint, corners)
                || !helper.fitsCandidate(
                    context.layout, route, candidate, anchor, context.viewport, scratchBounds)) {
            return 0.5f;
        }
        // intersectionLength walks vertices[i] to vertices[(i + 1) % 4] as edges, so the corners
        // must come in order around the box.
        for (int i = 0; i < 4; i++) {
            scratchBounds.getCorner(i, vertices[i]);
        }

        // Bound the box corners, padded by the scaled radius, to look up nearby path segments.
        final float scale = CameraMath.viewScale(context.layout) * pathMargin;
        // projectedQuad is only the lookup area for segmentsFor. Coverage itself is measured
        // against scratchBounds.
        fitBounds(context.layout, vertices, scale, projectedQuad, corners);

        // Iterate over obscured segments, starting to finishing.
        float cover = 0;
        // Set to one when another path passes near the candidate; adds the penalty to the score.
        float hasBackward = 0;
        for (int p = 0; p < pathPoints.size(); p++) {
            PolylineIndex path = pathSegments.get(p);
            for (LabelSegment run : path.segmentsFor(projectedQuad)) {
                // Walk the segment and project its points, skipping pairs that fail to project.
                // Projections are saved to avoid duplication.
                segEnd.set(Float.NaN, Float.NaN);
                // The NaN seed means the first point of each run only primes segStart. A run of n
                // points yields at most n - 1 segments.
                for (int i = 0; i < run.size(); i++) {
                    segStart.set(segEnd);
                    run.getPoint(i, tmpPoint);
                    CameraMath.projectToScreen(context.layout, tmpPoint, segEnd, corners);
                    if (Float.isNaN(segStart.x) || Float.isNaN(segEnd.x) ||
                            Float.isNaN(segStart.y) || Float.isNaN(segEnd.y)) {
                        continue;
                    }
                    // When a path other than the origin passes near the candidate, the score is 1
                    // if that path comes before the origin in the list; otherwise the penalty
                    // is added.
                    if (pathMargin > 0 && !pathPoints.get(p).equals(origin)
                            && segmentNearPoint(segStart, segEnd, scratchPoint, pathMargin)) {
                        // A hit returns 1 at once, skipping the remaining coverage. If origin is
                        // absent from the list, indexOf is -1, so only the penalty is set.
                        if (pathPoints.indexOf(origin) > p) {
                            return 1;
                        }
                        // The penalty applies at most once, however many segments come near.
                        hasBackward = 1;
                    }
                    // Coverage is summed over every path, the origin included, so overlapping
                    // paths count twice.
                    cover += intersectionLength(segStart, segEnd, scratchBounds, vertices,
                            edgeHits);
                }
            }
        }
        // Coverage is normalized by the box diagonal. A 30x40 box has diagonal 50, so cover 25
        // gives 0.5. A degenerate box gives 0.
        float range = Vec2.distance(vertices[0], vertices[2]);
        float coverRatio = range > 0 ? cover / range : 0;
        // Capped at 0.99 so only the early return reaches 1. For example, a ratio of 0.5 plus a
        // penalty of 0.2 gives 0.7.
        return Math.min(0.99f, coverRatio + (hasBackward != 0 ? penalty : 0));
    }

    /**
     * Takes the axis-aligned bounds of the four projected corners, padded by radius on every side
     * and rounded. With x from 10 to 50 and radius 4.6, the result is 5 to 55.
     */
    private static void fitBounds(
            LayerStore layout, Vec2[] quad, float radius, IntBounds bounds, float[] coords) {
        IntPoint point = new IntPoint();
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < 4; i++) {
            CameraMath.projectToScreen(layout, quad[i].x, quad[i].y, point, coords);
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        bounds.set(Math.round(left - radius),
                   Math.round(top - radius),
                   Math.round(right + radius),
                   Math.round(bottom + radius));
    }

    /**
     * Returns the length of the segment lying inside the box. At most two edge crossings are
     * recorded, into scratch[0] and scratch[1].
     */
    private static float intersectionLength(
            Vec2 segmentStart, Vec2 segmentEnd, Box bounds, Vec2[] quad, Vec2[] scratch) {
        if (bounds.contains(segmentStart) && bounds.contains(segmentEnd)) {
            return Vec2.distance(segmentStart, segmentEnd);
        }
        int cut = 0;
        for (int edge = 0; edge < 4 && cut < 2; edge++) {
            if (Vec2.segmentIntersection(segmentStart, segmentEnd, quad[edge], quad[(edge + 1) % 4],
                                         scratch[cut])) {
                cut++;
            }
        }
        if (cut == 2) {
            // The segment crosses the box twice; measure between the two crossings.
            return Vec2.distance(scratch[0], scratch[1]);
        } else if (cut == 1) {
            // One crossing; measure to the endpoint that is in the box.
            return Vec2.distance(scratch[0], bounds.contains(segmentStart) ? segmentStart : segmentEnd);
        }
        // With no crossing and not both ends inside, the segment contributes nothing.
        return 0;
    }

    /**
     * Within a run, each start was already tested as the previous pair's end, so only the end is
     * checked for distance.
     */
    private boolean segmentNearPoint(Vec2 start, Vec2 end, Vec2 point, float radius) {
        // The segment's end is already within the radius of the point.
        if (Vec2.distanceSquared(point, end) <= radius * radius) {
            return true;
        }
        // Calculate a lateral offset to the path that is radius long.
        // Swapping x and y and negating one value finds the perpendicular vector...
        edgeDir.set(start.y - end.y, end.x - start.x);
        Vec2.normalize(edgeDir, edgeDir);
        Vec2.scale(edgeDir, radius, edgeDir);
        // Offset the point to either side of the path.
        Vec2.add(point, edgeDir, edgeA);
        // edgeA to edgeB is a 2 * radius bar through the point, perpendicular to the segment. For
        // a segment from (0,0) to (100,0) with radius 10 and point (50,8), the bar runs from
        // (50,18) to (50,-2), crosses the segment, and the result is true.
        Vec2.subtract(point, edgeDir, edgeB);
        // The path is within radius distance if it crosses the line between the two offsets.
        return Vec2.segmentIntersection(start, end, edgeA, edgeB, edgeHit);
    }
}
