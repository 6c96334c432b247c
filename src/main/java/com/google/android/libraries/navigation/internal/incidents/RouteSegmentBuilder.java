/*
 * Builds the list of route legs for one RouteRequest and wraps it in RouteLegs. buildRoute sends
 * transit and bikesharing requests through addGroupedSegments, and every other mode through
 * addStepSegments and then addDirectSegments. The grouped path turns each step into a StateSpec,
 * merges runs of matching specs, and cuts the request path into groups wherever travel mode or the
 * flagged state changes. Each leg is appended to the shared segments list, and most legs get
 * sumSegmentLength() of the leg before them, so legs must be added in route order. The public
 * fields are read during buildRoute, so set them before calling it.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.apps.gmm.map.api.model.CurveMath;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Label;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.navevents2.AssistedDrivingRequest;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.TrafficInfo;
import com.google.android.libraries.navigation.internal.navevents2.TrafficRoute;
import com.google.android.libraries.navigation.internal.routing2.RoutingFlags;
import com.google.android.libraries.navigation.internal.route.LegStep;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.ProgressUpdate;
import com.google.android.libraries.navigation.internal.route.RoadSegment;
import com.google.android.libraries.navigation.internal.route.RouteRequest;
import com.google.android.libraries.navigation.internal.route.Step;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.IntUtil;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RouteSegmentBuilder {
  /**
   * Passed to RouteFlags.isSelected as highlightFrom to decide each grouped step's highlight; the
   * default is -1.
   */
  public int selectedLeg = -1;
  /**
   * Passed to shouldShowSegment as showAll, so when true every sub-step leg is visible.
   */
  public boolean reversed = false;
  /**
   * Passed as the locations argument to the RouteFlags checks and entry lookups in buildStepGroup.
   */
  public dy<Integer> preferredLevels = dy.g();
  private final RouteRequest request;
  private final ConfigSettings options;
  /**
   * Legs in the order they were added; sumSegmentLength reads only the last one.
   */
  private final List<RouteLeg> segments = new ArrayList<>();
  /**
   * Running sum of the lengths of every leg added by any of the add methods.
   */
  private float totalLength = 0.0f;
  /**
   * Alerts that collectRouteTypes filters into each step leg; this is separate from
   * request.routeSteps used by shouldShowSegment.
   */
  public List<DrivingAlert> routeSteps = dy.g();

  RouteSegmentBuilder(RouteRequest request, ConfigSettings options) {
    this.request = request;
    this.options = options;
  }

  /**
   * Offsets each span's start relative to the group's first spec. A group whose end is the -1
   * sentinel runs through the end of specs.
   */
  private static List<RouteSpan> buildSegmentInfos(ag<Integer, Integer> bounds,
      List<StateSpec> specs) {
    List<RouteSpan> infos = new ArrayList<>();
    // Example: specs in the group start at points 5, 9 and 14, so the spans get starts 0, 4 and 9.
    int start = specs.get(bounds.a.intValue()).getOptions().start;
    int limit = bounds.b.intValue() < 0 ? specs.size() : bounds.b.intValue();
    for (int i = bounds.a.intValue(); i < limit; i++) {
      RouteSpan opts = specs.get(i).getOptions();
      infos.add(new SimpleSegmentInfo(opts.getStart() - start, opts.getEnd(), opts.isHighlighted()));
    }
    return infos;
  }

  /**
   * The first sub-step is always shown, and showAll shows every sub-step. Otherwise only drive
   * requests can show it, and only when request.routeSteps has an entry at this index with
   * incident set. Any other mode, or an index past that array, hides the leg.
   */
  private static boolean shouldShowSegment(int segmentIndex, RouteRequest request,
      boolean showAll) {
    boolean isFirstSegment = segmentIndex == 0;
    if (isFirstSegment || showAll) {
      return true;
    }
    if (request.travelMode == TravelMode.DRIVE) {
      if (segmentIndex < request.routeSteps.length) {
        return request.routeSteps[segmentIndex].incident;
      }
    }
    return false;
  }

  /**
   * Adds one curved walking leg per visible sub-step, and each one runs from the request origin to
   * its destination. A null progress, a missing endpoint, or equal endpoints (which give an empty
   * curve) add nothing. The lengths are summed locally and added to totalLength once, after the
   * loop.
   */
  private void addDirectSegments(RouteRequest request, boolean showAll) {
    ProgressUpdate progress = request.progress;
    if (progress == null) {
      totalLength += 0f;
      return;
    }
    LegStep[] subSteps = progress.subSteps;
    float addedLength = 0f;
    for (int i = 0; i < subSteps.length; i++) {
      boolean showSegment = shouldShowSegment(i, request, showAll);
      if (!showSegment) {
        continue;
      }
      IntPoint origin = request.getOrigin();
      IntPoint destination = IntPoint.fromPoint(request.getDestination().point);
      if (origin == null || destination == null) {
        continue;
      }
      dy<IntPoint> points = curvePoints(origin, destination);
      if (!points.isEmpty()) {
        RouteLeg segment = new RouteLegImpl(points,
            new ArrayList<>(), showSegment, TravelMode.WALK, true,
            false, dy.g(),
            dy.g(), dy.g(),
            getLastSegmentEnd(request), sumSegmentLength());
        addedLength += segment.getLength();
        this.segments.add(segment);
      }
    }
    totalLength += addedLength;
  }

  /**
   * Endpoints are sorted by x so the bulge side does not depend on travel direction, and the list
   * is reversed afterwards to restore from-to order. Coincident points return an empty list, which
   * also keeps the division by length away from zero. Example: (0,0) to (100,0) gives length 100
   * and strength of about 43.3, so the control point is (50,43). The result has 11 points: p1,
   * nine points from CurveMath at tenths of the chord length, then p2.
   */
  private static dy<IntPoint> curvePoints(IntPoint from, IntPoint to) {
    IntPoint p1 = from;
    IntPoint p2 = to;
    boolean swapped = false;
    if (p1.x > p2.x) {
      swapped = true;
      IntPoint tmp = p1; p1 = p2; p2 = tmp;
    }
    double x1 = p1.x, y1 = p1.y;
    double x2 = p2.x, y2 = p2.y;
    if (x1 == x2 && y1 == y2) {
      return dy.g();
    }
    double length = Math.hypot(x1 - x2, y1 - y2);
    // The control point sits on the perpendicular bisector of the chord.
    double strength = Math.sqrt(3.0) * length / 4.0;
    double cpX = (x1 + x2) / 2.0;
    double cpY = (y1 + y2) / 2.0;
    IntPoint controlPoint = new IntPoint(
        (int) Math.round(cpX + -((y2 - y1) / length) * strength),
        (int) Math.round(cpY + (x2 - x1) / length * strength));
    List<IntPoint> pts = new ArrayList<>(11);
    pts.add(p1);
    for (int i = 1; i < 10; i++) {
      // q is filled in by pointAlongCurve before it is added.
      IntPoint q = new IntPoint(0, 0);
      CurveMath.pointAlongCurve(p1, controlPoint, p2, 1, i / 10.0 * length, q);
      pts.add(q);
    }
    pts.add(p2);
    if (swapped) Collections.reverse(pts);
    return dy.a(pts);
  }

  /**
   * Walks backwards along previous links and returns the first road segment that is a different
   * reference from the step's own. Returns null when no such segment exists.
   */
  private static RoadSegment findPreviousRef(Step step) {
    RoadSegment ref = step.roadSegment;
    for (Step cur = step.previous; cur != null; cur = cur.previous) {
      if (cur.roadSegment != ref) {
        return cur.roadSegment;
      }
    }
    return null;
  }

  /**
   * Same as findPreviousRef, but walks forward along next links.
   */
  private static RoadSegment findAlternateRef(Step step) {
    RoadSegment ref = step.roadSegment;
    for (Step cur = step.next; cur != null; cur = cur.next) {
      if (cur.roadSegment != ref) {
        return cur.roadSegment;
      }
    }
    return null;
  }

  /**
   * Tries three sources in order. First, the step's own segment when its route flag bit 2 is set,
   * giving origin. Second, the previous different segment when bit 4 is set, giving destination.
   * Third, the next different segment when bit 2 is set, giving origin. A missing route reads
   * TrafficRoute.defaultInstance, and a missing info returns TrafficInfo.defaultInstance. Null
   * means no source applied or the step has no road segment.
   */
  private static TrafficInfo findTrafficInfo(Step step) {
    RoadSegment prev = step.roadSegment;
    if (prev == null) return null;
    boolean leadingGap = ((prev.request.route == null
        ? TrafficRoute.defaultInstance : prev.request.route).flags & 2) != 0;
    if (leadingGap) {
      TrafficInfo origin = (prev.request.route == null
          ? TrafficRoute.defaultInstance : prev.request.route).origin;
      return origin == null ? TrafficInfo.defaultInstance : origin;
    }
    RoadSegment alt = findPreviousRef(step);
    if (alt == null) return null;
    if (((alt.request.route == null ? TrafficRoute.defaultInstance : alt.request.route).flags & 4) != 0) {
      TrafficInfo dest = (alt.request.route == null
          ? TrafficRoute.defaultInstance : alt.request.route).destination;
      return dest == null ? TrafficInfo.defaultInstance : dest;
    }
    RoadSegment mid = findAlternateRef(step);
    if (mid == null) return null;
    if (((mid.request.route == null ? TrafficRoute.defaultInstance : mid.request.route).flags & 2) != 0) {
      TrafficInfo origin = (mid.request.route == null
          ? TrafficRoute.defaultInstance : mid.request.route).origin;
      return origin == null ? TrafficInfo.defaultInstance : origin;
    }
    return null;
  }

  /**
   * Keeps the Info of each alert whose info type is 4. An alert whose detail case isn't 22, or
   * whose info is null, is read through the default instances instead.
   */
  private static dy<DrivingAlert.Detail.Info> collectRouteTypes(List<DrivingAlert> flags) {
    dx<DrivingAlert.Detail.Info> builder = dy.i();
    for (DrivingAlert f : flags) {
      DrivingAlert.Detail.Info info =
          ((f.detailCase == 22)
            ? (DrivingAlert.Detail) f.detail
            : DrivingAlert.Detail.defaultInstance).info;
      if (info == null) {
        info = DrivingAlert.Detail.Info.defaultInstance;
      }
      if (info.type == 4) {
        DrivingAlert.Detail.Info real =
            ((f.detailCase == 22)
              ? (DrivingAlert.Detail) f.detail
              : DrivingAlert.Detail.defaultInstance).info;
        if (real == null) {
          real = DrivingAlert.Detail.Info.defaultInstance;
        }
        builder.b(real);
      }
    }
    return (dy<DrivingAlert.Detail.Info>) builder.a();
  }

  /**
   * Starts from the routing flags' default and lets a per-label override replace it. The label is
   * the summary of the TrafficInfo that findTrafficInfo picks. With no info or an empty summary,
   * the default stands.
   */
  private static boolean isFeatureEnabled(Step step, ConfigSettings opts) {
    RoutingFlags flags = opts.getRoutingFlags();
    boolean enabled = flags.defaultFlag;
    TrafficInfo entry = findTrafficInfo(step);
    if (entry == null) return enabled;
    String label = entry.summary;
    if (label.isEmpty()) return enabled;
    Map<String, Boolean> overrides = Collections.unmodifiableMap(flags.overrides);
    if (overrides.containsKey(label)) return overrides.get(label);
    return enabled;
  }

  /**
   * Builds one step's StateSpec from its point index, route id, highlight, travel mode and delay
   * entries. A step without a road segment stays highlighted, with route id 0 and no entries.
   * Entries come from RouteFlags only when request flag bit 8 is set, the route passes
   * isRouteEnabled and road details exist. Stage delay entries are always appended after those.
   * The flagged variant is used only when the feature is enabled and the step itself is flagged.
   */
  private static StateSpec buildStepGroup(RouteRequest request, Step step,
      int highlightFrom, dy<Integer> locations, ConfigSettings opts) {
    dx<DelayType.Info.Entry> flags = dy.i();
    boolean highlighted = true;
    RoadSegment prev = step.roadSegment;
    int routeId = 0;
    boolean flagOn = isFeatureEnabled(step, opts);
    if (prev != null) {
      highlighted = RouteFlags.isSelected(highlightFrom, prev.id);
      if ((prev.request.flags & 8) != 0) {
        TrafficRoute route = prev.request.route == null
            ? TrafficRoute.defaultInstance : prev.request.route;
        routeId = IntUtil.orDefault(route.routeId, 0);
        if (RouteFlags.isRouteEnabled(route, locations, opts)
            && request.getRoadDetails(prev) != null) {
          flags.a(RouteFlags.entriesFor(
              ak.a(request.getRoadDetails(prev)), locations));
        }
      }
      AssistedDrivingRequest.Stage stage = prev.request.stage;
      DelayType delay = (stage == null
          ? AssistedDrivingRequest.Stage.defaultInstance : stage).delayType;
      DelayType.Info details = (delay == null
          ? DelayType.defaultInstance : delay).info;
      if (details == null) details = DelayType.Info.defaultInstance;
      if (details.entries.size() > 0) {
        flags.a(details.entries);
      }
    }
    if (flagOn && step.flagged) {
      return StateSpec.createFlagged(new SimpleSegmentInfo(step.index, routeId, highlighted),
          getTravelMode(step), (dy<DelayType.Info.Entry>) flags.a());
    }
    return StateSpec.create(new SimpleSegmentInfo(step.index, routeId, highlighted),
        getTravelMode(step), (dy<DelayType.Info.Entry>) flags.a());
  }

  /**
   * steps[0] is read unconditionally, so the request needs at least one step. Each spec is
   * compared with the last kept spec, so a run of matching steps collapses into its first step.
   * Example: A,A,B,A becomes A,B,A.
   */
  private static dy<StateSpec> buildStepGroups(RouteRequest request,
      int highlightFrom, dy<Integer> locations, ConfigSettings opts) {
    dx<StateSpec> builder = dy.i();
    Step[] steps = request.steps;
    StateSpec prev = buildStepGroup(request, steps[0], highlightFrom, locations, opts);
    builder.b(prev);
    for (int i = 1; i < steps.length; i++) {
      StateSpec current = buildStepGroup(request, steps[i], highlightFrom, locations, opts);
      if (!current.matches(prev)) {
        builder.b(current);
        prev = current;
      }
    }
    return (dy<StateSpec>) builder.a();
  }

  /**
   * A new group starts when the travel mode or the flagged state changes between neighbouring
   * specs.
   */
  private static boolean isBoundary(StateSpec prev, StateSpec next) {
    return (prev.getAccount() != next.getAccount()) || (prev.isFlagged() != next.isFlagged());
  }

  /**
   * Returns pairs of (first index, first index of the next group) into specs, with the last pair
   * ending in -1. Example: modes W,W,T,W give (0,2), (2,3) and (3,-1). specs must be non-empty.
   */
  private static List<ag<Integer, Integer>> groupSegments(List<StateSpec> specs) {
    List<ag<Integer, Integer>> groups = new ArrayList<>();
    int start = 0;
    StateSpec prev = specs.get(0);
    for (int i = 1; i < specs.size(); i++) {
      StateSpec curr = specs.get(i);
      if (isBoundary(prev, curr)) {
        groups.add(ag.a(start, i));
        start = i;
      }
      prev = curr;
    }
    groups.add(ag.a(start, -1));
    return groups;
  }

  /**
   * One leg per group, all visible. Each slice runs from the group's first point through the next
   * group's first point, so neighbouring legs share their joining point. The last group runs to
   * the end of the path. Flagged groups are redrawn as curves. The local totalLength shadows the
   * field and is added to it once, at the end.
   */
  private void addGroupedSegments(RouteRequest request) {
    List<IntPoint> allPoints = request.path.getPoints();
    List<StateSpec> specs = buildStepGroups(request, selectedLeg, preferredLevels, options);
    List<ag<Integer, Integer>> groups = groupSegments(specs);
    int last = groups.size() - 1;
    float totalLength = 0f;
    for (int gi = 0; gi < groups.size(); gi++) {
      ag<Integer, Integer> pair = groups.get(gi);
      StateSpec spec = specs.get(pair.a.intValue());
      List<RouteSpan> infos = buildSegmentInfos(pair, specs);
      List<DelayType.Info.Entry> entries = buildTransitSteps(
          pair, gi == last, request, specs);
      boolean flagged = spec.isFlagged();
      List<IntPoint> segment = allPoints.subList(spec.getOptions().start,
          gi == last ? allPoints.size()
              : specs.get(pair.b.intValue()).getOptions().start + 1);
      if (flagged) {
        segment = interpolatePath(segment);
      }
      RouteLeg leg =
          new RouteLegImpl(segment, infos, true, spec.getAccount(),
              flagged, false, dy.g(),
              entries, dy.g(), getLastSegmentEnd(request), sumSegmentLength());
      totalLength += leg.getLength();
      segments.add(leg);
    }
    this.totalLength += totalLength;
  }

  /**
   * Example: route index 2 gives 2147483645, so a higher route index yields a smaller value.
   */
  private static int getLastSegmentEnd(RouteRequest request) {
    return Integer.MAX_VALUE - request.getRouteIndex();
  }

  /**
   * For a transit group, copies the entries of every highlighted spec in the group and sets flag
   * bit 2 on each copy. Each offset is rebased to the path distance at the group's first point. A
   * non-transit group returns its first spec's entries unchanged. The last group uses specs.size()
   * as its limit instead of the -1 end.
   */
  private static List<DelayType.Info.Entry> buildTransitSteps(ag<Integer, Integer> pair,
      boolean isLast, RouteRequest request, List<StateSpec> specs) {
    List<DelayType.Info.Entry> result = new ArrayList<>();
    StateSpec head = specs.get(pair.a.intValue());
    if (head.getAccount().equals(TravelMode.TRANSIT)) {
      int laneStart = head.getOptions().start;
      // Example: a distance of 350.7 truncates to 350, so an entry at offset 500 becomes 150.
      int pixelOffset = (int) request.pointDistances[laneStart];
      int limit = isLast ? specs.size() : pair.b.intValue();
      for (int i = pair.a.intValue(); i < limit; i++) {
        if (specs.get(i).getOptions().highlighted) {
          for (DelayType.Info.Entry entry : specs.get(i).getEntries()) {
            // Copy of the entry with its offset made relative to the group's first point.
            at.b builder = (DelayType.Info.Entry.Builder) DelayType.Info.Entry.defaultInstance.a(entry);
            int offset = entry.offset - pixelOffset;
            if (builder.c_3) {
              builder.p();
              builder.c_3 = false;
            }
            DelayType.Info.Entry instance = (DelayType.Info.Entry) builder.b_4;
            instance.flags |= 2;
            instance.offset = offset;
            result.add((DelayType.Info.Entry) builder.t());
          }
        }
      }
    } else {
      result.addAll(head.getEntries());
    }
    return result;
  }

  /**
   * Replaces each consecutive pair of points with its 11-point curve, so a shared point appears
   * twice where two curves meet. Coincident pairs add nothing, and fewer than two points give an
   * empty list.
   */
  private static List<IntPoint> interpolatePath(List<IntPoint> points) {
    List<IntPoint> result = new ArrayList<>();
    for (int i = 0; i < points.size() - 1; i++) {
      result.addAll(curvePoints(points.get(i), points.get(i + 1)));
    }
    return result;
  }

  /**
   * Returns the last leg's duration plus its length, or 0 before any leg exists.
   */
  private float sumSegmentLength() {
    if (segments.isEmpty()) {
      return 0f;
    }
    RouteLeg last = fh.d(segments);
    return last.getDuration() + last.getLength();
  }

  /**
   * Entries come from the request's delay type, and null intervals become an empty list. Without
   * leg data, the whole path becomes one leg. Otherwise each sub-step gets a leg on the label path
   * at the same index, so getLabels must have at least as many items as subSteps. The exception is
   * a walking sub-step on a request with steps, which is split by addWalkingSegments. nextStep
   * carries the index after the last step already consumed.
   */
  private void addStepSegments(RouteRequest request, boolean showAll) {
    List<DelayType.Info.Entry> entries;
    if (request.delayType == null) {
      entries = dy.g();
    } else {
      DelayType.Info info = request.delayType.info;
      entries = (info == null ? DelayType.Info.defaultInstance : info).entries;
    }
    dy<LocationUpdate> intervals = request.intervals == null
        ? dy.g() : request.intervals;
    if (request.getLegData() == null) {
      RouteLeg leg =
          new RouteLegImpl(request.path.getPoints(), new ArrayList<>(), true, request.travelMode, false,
              false, collectRouteTypes(routeSteps), entries, intervals,
              getLastSegmentEnd(request));
      segments.add(leg);
      totalLength += leg.getLength();
      return;
    }
    List<Label> subs = request.getLabels();
    ProgressUpdate progress = request.progress;
    if (progress == null) {
      totalLength += 0f;
      return;
    }
    LegStep[] subSteps = progress.subSteps;
    int nextStep = 0;
    float totalLength = 0f;
    for (int i = 0; i < subSteps.length; i++) {
      TravelMode travelMode = getStepTravelMode(subSteps[i], request.travelMode);
      LabelPath path = subs.get(i).getPath();
      boolean showSegment = shouldShowSegment(i, request, showAll);
      if (travelMode == TravelMode.WALK && request.hasSteps()) {
        // The first sub-step uses the first leg's steps, and later ones use the steps between the
        // previous and current sub-step.
        Step[] subwayLaneSegments = i == 0 ? request.getFirstLegSteps() : request.getStepsBetween(i - 1, i);
        addWalkingSegments(request, subwayLaneSegments, path.getPoints(), nextStep, showSegment);
        if (subwayLaneSegments.length > 0) {
          // Example: if the last step has index 17, nextStep becomes 18, and the next walking call
          // subtracts 17 from step indices.
          nextStep = subwayLaneSegments[subwayLaneSegments.length - 1].index + 1;
        }
      } else {
        RouteLeg leg =
            new RouteLegImpl(path.getPoints(), new ArrayList<>(), showSegment, travelMode, false,
                false, collectRouteTypes(routeSteps), entries, intervals,
                getLastSegmentEnd(request), sumSegmentLength());
        totalLength += leg.getLength();
        segments.add(leg);
      }
    }
    this.totalLength += totalLength;
  }

  /**
   * Splits steps into runs with the same "walking != null" value. Each pair ends at the first
   * index of the next run. [T,T,F,F] gives (0,2) true and (2,3) false. The trailing run is always
   * emitted.
   */
  private static void splitByTransitFlag(Step[] steps,
      dx<Boolean> isTransitFlg,
      dx<ag<Integer, Integer>> segments) {
    if (steps.length <= 0) {
      return;
    }
    boolean isTransit = steps[0].walking != null;
    int start = 0;
    for (int i = 1; i < steps.length; i++) {
      boolean nextIsTransit = steps[i].walking != null;
      if (isTransit != nextIsTransit) {
        isTransitFlg.b(isTransit);
        segments.b(ag.a(start, i));
        start = i; // move start forward
        isTransit = nextIsTransit;
      }
    }
    if (start < steps.length) {
      isTransitFlg.b(isTransit);
      segments.b(
          ag.a(start, steps.length - 1));
    }
  }

  /**
   * Uses the nested session's travel mode only when both the step session and its nested session
   * have flag bit 1 set. An unknown mode number maps to DRIVE, and in every other case the
   * fallback mode is returned.
   */
  private static TravelMode getStepTravelMode(LegStep step,
      TravelMode mode) {
    if ((step.session.flags & 1) != 0
        && ((step.session.count == null
        ? DrivingSession.defaultInstance : step.session.count).flags & 1) != 0) {
      DrivingSession step2 = step.session.count;
      TravelMode trip =
          TravelMode.forNumber((step2 == null
            ? DrivingSession.defaultInstance : step2).travelMode);
      return trip == null ? TravelMode.DRIVE : trip;
    } else {
      return mode;
    }
  }

  /**
   * The step's own session comes first, then the road segment's request session when its bit 1 is
   * set. Unknown numbers map to DRIVE, and everything else falls back to WALK.
   */
  private static TravelMode getTravelMode(Step step) {
    if (step.session != null) {
      TravelMode tm = TravelMode.forNumber(step.session.count);
      return tm == null ? TravelMode.DRIVE : tm;
    } else if (step.roadSegment != null) {
      DrivingSession trip = step.roadSegment.request.session != null
          ? step.roadSegment.request.session : DrivingSession.defaultInstance;
      if (trip != null) {
        if ((trip.flags & 1) != 0) {
          TravelMode tm = TravelMode.forNumber(trip.count);
          return tm == null ? TravelMode.DRIVE : tm;
        }
        return TravelMode.WALK;
      }
    }
    return TravelMode.WALK;
  }

  /**
   * segments is never cleared, so calling this again appends a second set of legs.
   */
  public RouteLegs buildRoute() {
    if ((this.request.travelMode == TravelMode.TRANSIT ||
            this.request.travelMode == TravelMode.BIKESHARING)) {
      addGroupedSegments(this.request);
    } else {
      addStepSegments(this.request, this.reversed);
      addDirectSegments(this.request, this.reversed);
    }
    return new RouteLegs(this.segments);
  }

  /**
   * Does nothing if step splitting is off or there are no steps. Otherwise it splits the steps
   * into runs by whether walking is set and maps each run's step indices into this sub-step's
   * points by subtracting cursor - 1 (0 when cursor is 0). The last run always extends to the
   * final point. If any run falls outside the points, one leg covering all points is added
   * instead, the runs built so far are dropped, and the method returns.
   */
  private void addWalkingSegments(RouteRequest request, Step[] steps,
      List<IntPoint> points, int cursor, boolean showSegment) {
    if (!request.isStepSplitEnabled() || steps.length <= 0) {
      this.totalLength += 0f;
      return;
    }
    dx<Boolean> isTransitFlg = dy.i();
    dx<ag<Integer, Integer>> segments = dy.i();
    splitByTransitFlag(steps, isTransitFlg, segments);
    dy<Boolean> transitList = (dy<Boolean>) isTransitFlg.a();
    dy<ag<Integer, Integer>> segmentList = (dy<ag<Integer, Integer>>) segments.a();
    List<RouteLeg> added = new ArrayList<>();
    float totalLength = 0f;
    for (int i = 0; i < segmentList.size(); i++) {
      ag<Integer, Integer> range = segmentList.get(i);
      int offset = cursor == 0 ? 0 : cursor - 1;
      int start = steps[range.a.intValue()].index - offset;
      int end = i != segmentList.size() - 1
          ? steps[range.b.intValue()].index - offset : points.size() - 1;
      if (start < 0 || end >= points.size() || start > end) {
        RouteLeg leg =
            new RouteLegImpl(points, new ArrayList<>(), showSegment, TravelMode.WALK, false,
                false, dy.g(), dy.g(),
                dy.g(), getLastSegmentEnd(request), sumSegmentLength());
        this.segments.add(leg);
        this.totalLength += leg.getLength();
        return;
      }
      // The end is inclusive and equals the next run's start, so neighbouring runs share a point.
      // Example: offset 17 with step indices 20 to 25 gives points 3 to 8.
      List<IntPoint> segmentPoints = points.subList(start, end + 1);
      RouteLeg segment = new RouteLegImpl(segmentPoints,
          new ArrayList<>(), showSegment, TravelMode.WALK,
          false, transitList.get(i).booleanValue(),
          dy.g(), dy.g(), dy.g(),
          getLastSegmentEnd(request), sumSegmentLength());
      totalLength += segment.getLength();
      added.add(segment);
    }
    this.segments.addAll(added);
    this.totalLength += totalLength;
  }
}
