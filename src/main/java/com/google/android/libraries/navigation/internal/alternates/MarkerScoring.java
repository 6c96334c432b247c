/*
 * Groups placement rules for maneuver markers. Each rule is a CandidateScorer that rates one
 * candidate point and anchor between 0 and 1 for the current camera. Most rules answer 0.5 when
 * they cannot decide, such as when a projection or lookup fails, so that case counts as neutral.
 * Each rule keeps its scratch vectors, arrays and rectangles as fields and overwrites them on
 * every score call, so nothing is allocated per candidate, but all calls on one instance share
 * that state.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.RoutePosition;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.directions.ManeuverType;
import com.google.android.libraries.navigation.internal.geometry.FloatRect;
import com.google.android.libraries.navigation.internal.scoring.CandidateScorer;
import com.google.android.libraries.navigation.internal.scoring.ScoreHelper;
import com.google.android.libraries.navigation.internal.scoring.ScoringContext;
import com.google.android.libraries.navigation.internal.labelproto.Marker;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.styles.MapMode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.GoogleLogger;

import java.util.List;

/** Scoring rules for placing maneuver markers. */
public class MarkerScoring {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/ff/v");

  /**
   * Scores an anchor by how closely its direction matches the normalized sum of the screen
   * directions from the step's path point to its neighboring points, mapped to the range 0 to 1.
   */
  public static class AnchorScorer implements CandidateScorer {

    /**
     * The step's vertexIndex is used as an index into this path's points.
     */
    public AnchorScorer(RouteStep step, LabelPath path) {
      this.step = step;
      this.path = path;
    }

    private final RouteStep step;

    private final LabelPath path;
    private final Vec2 anchorPoint = new Vec2();
    private final Vec2 previousPoint = new Vec2();
    private final Vec2 nextPoint = new Vec2();
    private final Vec2 midpoint = new Vec2();
    private final float[] scratch = new float[8];
    private static final ImmutableMap<Marker.Anchor, Vec2> anchorVectors;

    static {
      // These are unit vectors in screen space with y pointing toward the bottom, since BOTTOM
      // maps to (0, 1). The diagonals are normalized, so each has length 1, with about 0.7071 on
      // each axis.
      Vec2 bottomLeft = new Vec2(-1.0f, 1.0f);
      Vec2.normalize(bottomLeft, bottomLeft);
      Vec2 bottomRight = new Vec2(1.0f, 1.0f);
      Vec2.normalize(bottomRight, bottomRight);
      Vec2 topLeft = new Vec2(-1.0f, -1.0f);
      Vec2.normalize(topLeft, topLeft);
      Vec2 topRight = new Vec2(1.0f, -1.0f);
      Vec2.normalize(topRight, topRight);
      anchorVectors =
          new ImmutableMap.Builder<Marker.Anchor, Vec2>()
              .put(Marker.Anchor.BOTTOM, new Vec2(0.0f, 1.0f))
              .put(Marker.Anchor.BOTTOM_LEFT, bottomLeft)
              .put(Marker.Anchor.BOTTOM_RIGHT, bottomRight)
              .put(Marker.Anchor.TOP, new Vec2(0.0f, -1.0f))
              .put(Marker.Anchor.TOP_LEFT, topLeft)
              .put(Marker.Anchor.TOP_RIGHT, topRight)
              .put(Marker.Anchor.LEFT, new Vec2(-1.0f, 0.0f))
              .put(Marker.Anchor.RIGHT, new Vec2(1.0f, 0.0f))
              .build();
    }

    @Override
    public float score(
        MapMode mode,
        ScoringContext context,
        IntPoint candidate,
        Marker.Anchor anchor) {
      if (!candidate.equals(step.location)) {
        IntPoint stepLocation = step.location;
      }
      List<IntPoint> pointList = path.points();

      // The step needs a vertex on each side. With five points only indexes 1 to 3 pass; the first
      // or last vertex, or any index outside the path, scores 0.
      if (step.vertexIndex <= 0 || step.vertexIndex >= pointList.size() - 1) {
        return 0.0f;
      }

      // CENTER, and any anchor missing from anchorVectors, have no direction, so they get the
      // neutral score of 0.5.
      if (anchor == Marker.Anchor.CENTER) {
        return 0.5f;
      }

      Vec2 anchorVector = anchorVectors.get(anchor);
      if (anchorVector == null) {
        return 0.5f;
      }

      // All three points must project onto the screen. If any projection fails, the later ones are
      // skipped and the score is 0.5.
      if (CameraMath.projectToScreen(
              context.layout, pointList.get(step.vertexIndex), anchorPoint, scratch)
          && CameraMath.projectToScreen(
              context.layout, pointList.get(step.vertexIndex - 1), previousPoint, scratch)
          && CameraMath.projectToScreen(
              context.layout, pointList.get(step.vertexIndex + 1), nextPoint, scratch)) {
        // Each neighbor becomes a unit vector from the step point, and their normalized sum
        // bisects the angle between the two route legs.
        Vec2.subtract(previousPoint, anchorPoint, previousPoint);
        Vec2.normalize(previousPoint, previousPoint);
        Vec2.subtract(nextPoint, anchorPoint, nextPoint);
        Vec2.normalize(nextPoint, nextPoint);
        Vec2.add(previousPoint, nextPoint, midpoint);
        Vec2.normalize(midpoint, midpoint);
        // Maps the dot product from the range -1 to 1 onto 0 to 1. Example: a previous point to
        // the left (-1, 0) and a next point below (0, 1) sum to the BOTTOM_LEFT direction, so
        // BOTTOM_LEFT scores 1, BOTTOM and LEFT each score about 0.854, and TOP_RIGHT scores 0.
        return (midpoint.dot(anchorVector) + 1.0f) / 2.0f;
      }

      return 0.5f;
    }
  }

  /**
   * Scores 1 when the step lies at or before the route position found within 50 times the target
   * point's scale of the context's target, 0 when it lies after it, and 0.5 when that is unknown.
   */
  public static final class ProximityRule implements CandidateScorer {

    public ProximityRule(Route routingContext, RouteStep step) {
      this.routingContext = routingContext;
      this.step = step;
    }

    private final Route routingContext;
    private final RouteStep step;

    @Override
    public final float score(
        MapMode mode,
        ScoringContext context,
        IntPoint candidate,
        Marker.Anchor anchor) {
      // Without a target point in the candidate set, the rule is neutral.
      IntPoint target = context.candidates.target;
      if (target == null) {
        return 0.5f;
      }
      // The snapping radius scales with the target's unitsPerMeter: a value of 8 gives a limit of
      // 400.
      double distanceLimit = 50.0 * target.unitsPerMeter();
      RoutePosition castPoint = routingContext.snapToRoute(target, distanceLimit);
      // Finding no route position within that radius also gives the neutral 0.5.
      if (castPoint == null) {
        return 0.5f;
      }
      // Steps at or before the snapped vertex score 1 and later ones score 0. With the snap at
      // vertex 15, a step at vertex 12 or 15 scores 1 and a step at vertex 20 scores 0.
      if (step.vertexIndex <= castPoint.vertexIndex) {
        return 1.0f;
      }
      return 0.0f;
    }
  }

  /**
   * Scores candidates by the fraction of the given steps, other than the current one and steps
   * without a maneuver or name, whose locations fall within the candidate's bounds.
   */
  public static final class NearbyStepRule implements CandidateScorer {

    public NearbyStepRule(ImmutableList<RouteStep> others, RouteStep step) {
      // Supplies a new ScoreHelper for hit testing.
      this(new ScoreHelper(), others, step);
    }

    private NearbyStepRule(
        ScoreHelper hitTester, ImmutableList<RouteStep> others, RouteStep step) {
      this.hitTester = hitTester;
      this.otherSteps = others;
      this.currentStep = step;
    }

    private final ScoreHelper hitTester;
    private final FloatRect bounds = new FloatRect(0, 0, 0, 0);
    private final Vec2 point = new Vec2();
    private final float[] floats = new float[8];
    private final ImmutableList<RouteStep> otherSteps;
    private final RouteStep currentStep;

    @Override
    public final float score(
        MapMode mode,
        ScoringContext context,
        IntPoint candidate,
        Marker.Anchor anchor) {
      // fitsCandidate writes the marker's screen rectangle into bounds; when it reports no fit,
      // the rule is neutral.
      if (!hitTester.fitsCandidate(context.layout, mode, candidate, anchor, context.viewport, bounds)) {
        return 0.5f;
      }
      int maxOverlaps = 0;
      for (RouteStep step : otherSteps) {
        IntPoint coord = step.location;
        // A step counts only when it is not the current step, projects onto the screen, has a
        // known maneuver or a non-blank name, and lands inside bounds.
        if ((!step.equals(currentStep))
            && ((CameraMath.projectToScreen(
                    context.layout, coord, point, floats)))
            && (!(step.maneuverType == ManeuverType.MANEUVER_UNKNOWN
                && step.name.toString().trim().length() == 0))
            && (bounds.containsPoint(point))) {
          maxOverlaps++;
        }
      }
      // Dividing by the full list size means skipped steps still lower the fraction: four steps,
      // one of them current and one inside bounds, give 0.25. An empty list returns 0 instead of
      // dividing by zero.
      if (otherSteps.isEmpty()) {
        return 0.0f;
      }
      return (float) maxOverlaps / otherSteps.size();
    }
  }

  /**
   * Scores candidates by the fraction of labels whose bounds, placed above their positions, fall
   * within the candidate's bounds.
   */
  public static final class LabelOverlapRule implements CandidateScorer {

    /**
     * Only the width and height of bounds are used, as the size of each label's box; its position
     * is ignored.
     */
    public LabelOverlapRule(Rect bounds, List<LocationUpdate> rides) {
      this(new ScoreHelper(), bounds, rides);
    }

    private LabelOverlapRule(
        ScoreHelper hitTester, Rect labelSize, List<LocationUpdate> rides) {
      this.hitTester = hitTester;
      this.labelSize = labelSize;
      this.labels = rides;
    }

    private final ScoreHelper hitTester;
    private final Rect labelSize;
    private final FloatRect markerBounds = new FloatRect(0, 0, 0, 0);
    private final FloatRect labelBounds = new FloatRect(0, 0, 0, 0);
    private final Vec2 labelCenter = new Vec2();
    private final float[] floats = new float[8];
    private final List<LocationUpdate> labels;

    @Override
    public final float score(
        MapMode mode,
        ScoringContext context,
        IntPoint candidate,
        Marker.Anchor anchor) {
      if (!hitTester.fitsCandidate(
          context.layout, mode, candidate, anchor, context.viewport, markerBounds)) {
        return 0.5f;
      }
      int overlapCount = 0;
      for (LocationUpdate label : labels) {
        LatLngPoint targetCoord = label.position;
        // Labels without a position, or whose position does not project, are skipped but still
        // counted in the divisor below.
        if ((targetCoord != null)
            && (CameraMath.projectToScreen(
                context.layout, IntPoint.fromLatLng(targetCoord), labelCenter, floats))) {
          // The label box is centered horizontally on the projected point and rises above it. A
          // center of (100, 200) with a 40 by 20 size gives left 80, top 180, right 120 and bottom
          // 200.
          labelBounds.set(
              labelCenter.x - (float) labelSize.width() / 2,
              labelCenter.y - labelSize.height(),
              labelCenter.x + (float) labelSize.width() / 2,
              labelCenter.y);
          // Only labels lying wholly inside the marker bounds count; partial overlaps do not.
          if (markerBounds.containsRect(labelBounds)) {
            overlapCount++;
          }
        }
      }
      // An empty list scores 0 rather than dividing by zero.
      if (labels.isEmpty()) {
        return 0.0f;
      }
      return (float) overlapCount / labels.size();
    }
  }
}
