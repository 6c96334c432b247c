/*
 * Converts navigation model objects to and from message objects. buildPathProto turns a RouteList
 * into a Timeline keyed by route id. buildRouteProto packs a HypothesisSet and a timestamp into a
 * Batch. buildLocationUpdate goes the other way: it reads a NavigationUpdate against the same
 * RouteList to produce a GmmLocation, and it rebuilds hypotheses that buildRouteProto encodes.
 * recordMetrics sends counters to session histograms. Before every direct write to a builder's
 * message, the code checks c_3 and calls p(). Each field is then set together with its presence
 * bit in flags.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.agl.bo;
import com.google.android.libraries.navigation.internal.agl.bx;
import com.google.android.libraries.navigation.internal.agm.ag;
import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.location2.Gaussian;
import com.google.android.libraries.navigation.internal.location2.LocationHistory;
import com.google.android.libraries.navigation.internal.location2.ReleasableHandle;
import com.google.android.libraries.navigation.internal.locationmodel.FuturePath;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.locationmodel.HeadingHypothesis;
import com.google.android.libraries.navigation.internal.locationmodel.HypothesisSet;
import com.google.android.libraries.navigation.internal.locationmodel.LocationHypothesis;
import com.google.android.libraries.navigation.internal.locationmodel.SegmentId;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.LocationMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.navevents2.DelayEntry;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.add.Batch;
import com.google.android.libraries.navigation.internal.add.HeadingSamples;
import com.google.android.libraries.navigation.internal.add.HypothesisState;
import com.google.android.libraries.navigation.internal.add.LagTiming;
import com.google.android.libraries.navigation.internal.add.LocationUpdate;
import com.google.android.libraries.navigation.internal.add.MetricsHistogram;
import com.google.android.libraries.navigation.internal.navproto.MetricsReport;
import com.google.android.libraries.navigation.internal.add.NavigationUpdate;
import com.google.android.libraries.navigation.internal.add.Point3;
import com.google.android.libraries.navigation.internal.add.ResultCounts;
import com.google.android.libraries.navigation.internal.add.SensorReading;
import com.google.android.libraries.navigation.internal.add.SensorSample;
import com.google.android.libraries.navigation.internal.add.Timeline;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds static helpers only and has no fields, so its methods share no state and can be called in
 * any order.
 */
final class NavigationProtoUtils {

  /**
   * Adds one ResultCounts entry per route in iteration order, keyed by path.id. The entry holds
   * the polyline's x values as low and its y values as mid. With includeDetails, high/extra pairs
   * are also added. The selected route id is written under flag bit 1, and the largest path.count
   * under flag bit 2.
   */
  public static Timeline buildPathProto(RouteList route, boolean includeDetails) {
    Timeline.Builder timeline = (Timeline.Builder) Timeline.DEFAULT_INSTANCE.s();
    if (route.hasSelectedRoute()) {
      LatLng2 selectedPath = route.getSelectedRoute();
      long selectedPathId = selectedPath.id;
      // A built builder must copy its message before it can be written again.
      if (timeline.c_3) {
        timeline.p();
        timeline.c_3 = false;
      }
      Timeline selectedTimeline = (Timeline) timeline.b_4;
      selectedTimeline.flags |= 1;
      selectedTimeline.selectedRouteId = selectedPathId;
    }
    int count = 0;
    for (LatLng2 path : route) {
      LabelPath labels = path.getPolyline();
      ResultCounts.Builder counts = (ResultCounts.Builder) ResultCounts.DEFAULT_INSTANCE.s();
      // Coordinates are interleaved x,y, so a length of 6 gives 3 points; integer division drops
      // an odd trailing value.
      int pointCount = labels.coordinates.length / 2;
      for (int i = 0; i < pointCount; i++) {
        counts.addLow(labels.getX(i)).addMid(labels.getY(i));
      }
      // This keeps the maximum, not the sum: counts of 3 and 5 give 5. An empty route list leaves
      // 0, which is still flagged present below.
      count = Math.max(count, path.count);
      if (includeDetails) {
        // Stored delay entries take precedence over fixes. The inner null check stops an absent
        // delays object from being iterated.
        if (LatLng2.hasDelays(path.delays)) {
          DelayType delay = path.delays;
          if (delay != null) {
            for (DelayEntry item : delay.entries) {
              counts.addHigh(item.position).addExtra((int) item.value);
            }
          }
        } else {
          // The totals are running sums. Fixes with distances 100 and 50 and durations 10 and 5
          // add the pairs (100,10) and then (150,15).
          int distanceSum = 0;
          int durationSum = 0;
          for (LocationFix fix : path.getFixes()) {
            distanceSum += fix.distance;
            durationSum += fix.duration;
            counts.addHigh(distanceSum).addExtra(durationSum);
          }
        }
      }
      timeline.putEntry(path.id, (ResultCounts) counts.t());
    }
    if (timeline.c_3) {
      timeline.p();
      timeline.c_3 = false;
    }
    Timeline countedTimeline = (Timeline) timeline.b_4;
    // Bit 2 is set even when the loop ran zero times, so a count of 0 is reported as present.
    countedTimeline.flags |= 2;
    countedTimeline.count = count;
    return (Timeline) timeline.t();
  }

  /**
   * The Batch gets the timestamp under flag bit 1. It then gets one HypothesisState item per
   * location hypothesis, followed by one per heading hypothesis. buildLocationUpdate decodes both
   * kinds.
   */
  public static Batch buildRouteProto(long timestampMicros, HypothesisSet confidence) {
    Batch.Builder routeConfidence =
        (Batch.Builder) Batch.DEFAULT_INSTANCE.s();
    if (routeConfidence.c_3) {
      routeConfidence.p();
      routeConfidence.c_3 = false;
    }
    Batch batch = (Batch) routeConfidence.b_4;
    batch.flags |= 1;
    batch.timestamp = timestampMicros;
    for (LocationHypothesis segment : confidence.locationHypotheses) {
      // The sigmas are squared when added at 140, so the stored samples are variances: sigma 2.0
      // is stored as 4.0.
      float xStdMm = (float) segment.distanceDistribution.sigma;
      float yStdMm = (float) segment.speedDistribution.sigma;
      Point3.Builder position = (Point3.Builder) Point3.DEFAULT_INSTANCE.s();
      if (position.c_3) {
        position.p();
        position.c_3 = false;
      }
      Point3 point = (Point3) position.b_4;
      // Bits are 1 for x, 2 for y, 8 for speed and 0x10 for bearing. Bit 4 (altitude) is left
      // clear, so the altitude check in buildLocationUpdate does not fire for these points.
      point.flags |= 1;
      point.x = segment.position.x;
      point.flags |= 2;
      point.y = segment.position.y;
      point.flags |= 8;
      point.speed = segment.getSpeed();
      point.flags |= 0x10;
      point.bearing = segment.bearing;
      LocationUpdate.Builder segmentProto = (LocationUpdate.Builder) LocationUpdate.DEFAULT_INSTANCE.s();
      if (segmentProto.c_3) {
        segmentProto.p();
        segmentProto.c_3 = false;
      }
      LocationUpdate positionedUpdate = (LocationUpdate) segmentProto.b_4;
      Point3 builtPosition = (Point3) position.t();
      // Calling getClass() on a null built message throws NullPointerException before the field is
      // assigned.
      builtPosition.getClass();
      positionedUpdate.position = builtPosition;
      positionedUpdate.flags |= 1;
      // The distance variance is added first and the speed variance second. buildLocationUpdate
      // reads index 0 as distance and index 1 as speed, so this order must be kept.
      at.b sampledProto = segmentProto.addSample(xStdMm * xStdMm).addSample(yStdMm * yStdMm);
      float probability = segment.getProbability();
      // The c_3 check is repeated because the addSample calls ran on the builder after the
      // previous check.
      if (sampledProto.c_3) {
        sampledProto.p();
        sampledProto.c_3 = false;
      }
      LocationUpdate sampledUpdate = (LocationUpdate) sampledProto.b_4;
      sampledUpdate.flags |= 2;
      sampledUpdate.probability = probability;
      sampledUpdate.flags |= 4;
      // Only the distance mean is stored directly; the reader rebuilds the Gaussian from this mean
      // and the square root of variance 0.
      sampledUpdate.distance = (float) segment.distanceDistribution.mean;
      sampledUpdate.flags |= 8;
      sampledUpdate.confidence = segment.confidence;
      sampledUpdate.flags |= 0x10;
      sampledUpdate.score = segment.score;
      sampledUpdate.flags |= 0x20;
      sampledUpdate.valid = segment.valid;
      HypothesisState.Builder segmentHypothesis = (HypothesisState.Builder) HypothesisState.DEFAULT_INSTANCE.s();
      if (segmentHypothesis.c_3) {
        segmentHypothesis.p();
        segmentHypothesis.c_3 = false;
      }
      HypothesisState locationState = (HypothesisState) segmentHypothesis.b_4;
      LocationUpdate builtUpdate = (LocationUpdate) sampledProto.t();
      builtUpdate.getClass();
      locationState.value = builtUpdate;
      // hypothesisCase 1 marks the value as a LocationUpdate. The reader casts the value only when
      // the case is exactly 1.
      locationState.hypothesisCase = 1;

      routeConfidence.addItem(segmentHypothesis);
    }
    for (HeadingHypothesis headingSamples : confidence.headingHypotheses) {
      HeadingSamples.Builder headingProto = (HeadingSamples.Builder) HeadingSamples.DEFAULT_INSTANCE.s();
      float weight = headingSamples.weight;
      if (headingProto.c_3) {
        headingProto.p();
        headingProto.c_3 = false;
      }
      HeadingSamples weightedHeading = (HeadingSamples) headingProto.b_4;
      // Here weight uses bit 2 and origin uses bit 1, unlike LocationUpdate, where position is bit
      // 1.
      weightedHeading.flags |= 2;
      weightedHeading.weight = weight;
      Point3.Builder origin = (Point3.Builder) Point3.DEFAULT_INSTANCE.s();
      if (origin.c_3) {
        origin.p();
        origin.c_3 = false;
      }
      Point3 originPoint = (Point3) origin.b_4;
      originPoint.flags |= 1;
      originPoint.x = headingSamples.origin.x;
      originPoint.flags |= 2;
      originPoint.y = headingSamples.origin.y;
      originPoint.flags |= 8;
      originPoint.speed = headingSamples.speed;
      originPoint.flags |= 0x10;
      originPoint.bearing = headingSamples.bearing;
      // The check is repeated before the second direct write to headingProto's message, because
      // the origin builder was used in between.
      if (headingProto.c_3) {
        headingProto.p();
        headingProto.c_3 = false;
      }
      HeadingSamples originHeading = (HeadingSamples) headingProto.b_4;
      Point3 builtOrigin = (Point3) origin.t();
      builtOrigin.getClass();
      originHeading.origin = builtOrigin;
      originHeading.flags |= 1;
      // Values are copied in iterator order. The reader rebuilds the heading hypothesis from
      // heading.values in the same order.
      com.google.android.libraries.navigation.internal.agk.p it = headingSamples.valueIterator();
      while (it.hasNext()) {
        headingProto.addValue(it.b());
      }

      HypothesisState.Builder headingHypothesis = (HypothesisState.Builder) HypothesisState.DEFAULT_INSTANCE.s();
      if (headingHypothesis.c_3) {
        headingHypothesis.p();
        headingHypothesis.c_3 = false;
      }
      HypothesisState headingState = (HypothesisState) headingHypothesis.b_4;
      HeadingSamples builtHeading = (HeadingSamples) headingProto.t();
      builtHeading.getClass();
      headingState.value = builtHeading;
      // Case 2 marks a HeadingSamples value, matching the reader's test hypothesisCase == 2.
      headingState.hypothesisCase = 2;

      routeConfidence.addItem(headingHypothesis);
    }
    return (Batch) routeConfidence.t();
  }

  /**
   * Returns null unless bit 1 of update.flags is set. Otherwise each optional field is copied only
   * when its presence bit is set. The route list supplies per-route distances and confidences, the
   * selected route id, and the route ids of the rebuilt HypothesisSet. Callers must handle the
   * null result.
   */
  public static GmmLocation buildLocationUpdate(
      Clock clock, NavigationUpdate update, RouteList route, long timestampPosix) {
    if ((update.flags & 1) == 0) return null;
    GmmLocation.Builder builder = new GmmLocation.Builder();
    builder.provider = "gmfc";
    // The same timestampPosix value feeds both relative time and elapsed realtime, while
    // wall-clock time comes from the injected clock.
    builder.setRelativeTime(timestampPosix);
    builder.setElapsedRealtimeNanos(timestampPosix);
    builder.setTime2(clock.currentTimeMillis());
    builder.setIsGpsAccurate(true);
    builder.setSnappingTileDataVersion(update.snappingTileDataVersion);
    builder.setIsCarTileVersion(update.isCarTileVersion);
    if ((update.flags & (1 << 28)) != 0) {
      // A ReleasableHandle is built only when bit 28 is set, from nativeHandle with
      // LocationIntegratorJni::d as its second argument.
      builder.setLevel(new ReleasableHandle(update.nativeHandle, LocationIntegratorJni::d));
    }
    if ((update.flags & (1 << 10)) != 0) {
      builder.setLaneNumber(update.laneNumber);
    }
    // A missing position falls back to the default instance, so latitude and longitude are still
    // set from its default coordinates.
    Point3 position = update.position != null ? update.position : Point3.DEFAULT_INSTANCE;
    IntPoint intPoint = new IntPoint(position.x, position.y);
    builder.setLatLng(IntPoint.latitudeFromY(intPoint.y), IntPoint.longitudeFromX(intPoint.x));
    // These bits match those written in buildRouteProto: 1<<4 is 0x10 (bearing), 1<<3 is 8 (speed)
    // and 1<<2 is 4 (altitude).
    if ((position.flags & 1 << 4) != 0) {
      builder.setBearing2(position.bearing);
    }
    if ((position.flags & 1 << 3) != 0) {
      builder.setSpeed2(position.speed);
    }
    if ((position.flags & 1 << 2) != 0) {
      builder.setAltitude2((double) position.altitude);
    }
    if ((update.flags & (1 << 1)) != 0) {
      builder.setAccuracy2((float) update.accuracy);
    }
    if ((update.flags & (1 << 2)) != 0) {
      builder.speedAccuracy = (float) update.speedAccuracy;
    }
    if ((update.flags & (1 << 3)) != 0) {
      builder.bearingAccuracy = (float) update.bearingAccuracy;
    }
    if ((update.flags & (1 << 4)) != 0) {
      builder.verticalAccuracy = (float) update.verticalAccuracy;
    }
    if (update.singleModeAltitude) {
      builder.setSingleModeAltitude(true);
    }
    if (update.onRoad) {
      builder.setOnRoad(true);
    }
    if (update.inStartupConfusion) {
      builder.setInStartupConfusion(true);
    }
    // Snapping needs bit 8. When the update is on road, the position itself is the snapped point.
    // Off road, bit 11 is also required and snappedPosition is used instead. Either point is
    // applied only if it has both speed and bearing bits; a snapped point with speed but no
    // bearing adds nothing. The segment name is passed only when bit 9 is set, otherwise null.
    if ((update.flags & (1 << 8)) != 0) {
      if (update.onRoad || ((update.flags & (1 << 11)) != 0)) {
        Point3 snappedLocation = position;
        if (!update.onRoad) {
          snappedLocation = update.snappedPosition != null ? update.snappedPosition : Point3.DEFAULT_INSTANCE;
        }
        if ((snappedLocation.flags & 1 << 3) != 0 && (snappedLocation.flags & 1 << 4) != 0) {
          String name = (update.flags & (1 << 9)) != 0 ? update.snappedSegmentName : null;
          int type = update.snappedSegmentType;
          SegmentId segmentId = new SegmentId(name, Integer.valueOf(type));
          builder.setSnapped(
              segmentId,
              new IntPoint(snappedLocation.x, snappedLocation.y),
              snappedLocation.bearing,
              snappedLocation.speed);
        }
      }
    }
    for (LatLng2 path : route) {
      // Routes without an entry, with either presence bit missing, or whose distance comes back
      // NaN are left out of the modal distances.
      LagTiming lag = (LagTiming) Collections.unmodifiableMap(update.modalDistances).get(path.id);
      if (lag != null && (lag.flags & 1) != 0 && (lag.flags & 1 << 1) != 0) {
        double distance = path.getDistance(lag.maxMs, lag.sampleCount);
        if (!Double.isNaN(distance)) {
          builder.putModalDistance(path.id, distance);
        }
      }
    }
    // No connected segments are set when the list is empty. Otherwise the list is sized to the
    // exact count and filled in index order.
    int numConnectedSegments = update.connectedSegments.size();
    if (numConnectedSegments > 0) {
      bx connectedSegments = new bo(numConnectedSegments);
      for (int i = 0; i < numConnectedSegments; i++) {
        connectedSegments.d(update.connectedSegments.c(i));
      }
      builder.setConnectedSegments(connectedSegments);
    }
    // These four flags are copied unconditionally, with no presence check.
    builder.setFailsafesGenerated(update.failsafesGenerated);
    builder.setJumpedDisconnectedSegments(update.jumpedDisconnectedSegments);
    builder.setJumpedBackwardsAndSpun(update.jumpedBackwardsAndSpun);
    builder.setOnToOffRoadTransition(update.onToOffRoadTransition);
    if ((update.flags & (1 << 16)) != 0) {
      builder.setLnObservationProbability((double) update.lnObservationProbability);
    }
    if ((update.flags & (1 << 18)) != 0) {
      // Used only under bit 18. A missing summary falls back to the default instance so the
      // constructor always gets values.
      SensorSample offPathSample = update.offPathSummary != null ? update.offPathSummary : SensorSample.DEFAULT_INSTANCE;
      GmmLocation.OffPathSummary offPathSummary = new GmmLocation.OffPathSummary(
          offPathSample.accelX, offPathSample.accelY, offPathSample.accelZ, offPathSample.gyroX,
          offPathSample.gyroY, offPathSample.gyroZ, offPathSample.heading,
          offPathSample.timestampMicros, offPathSample.sequence, offPathSample.accuracy,
          offPathSample.status, offPathSample.source, offPathSample.elapsedNanos);
      builder.setOffPathSummary(offPathSummary);
    }
    if (route.hasSelectedRoute()) {
      builder.setSelectedRouteId(route.getSelectedRoute().id);
    }
    // Every route id is registered in index order before any hypothesis is added.
    HypothesisSet confidence = new HypothesisSet();
    for (int i = 0; i < route.getRoutes().size(); i++) {
      confidence.addRouteId(route.getRoute(i).id);
    }
    for (HypothesisState hypothesisState : update.hypotheses) {
      // Ordinal 0 is decoded as a location hypothesis and ordinal 1 as a heading hypothesis; any
      // other ordinal is skipped. Each branch still checks hypothesisCase and uses the default
      // instance if it does not match.
      switch (HypothesisState.Hypothesis.forNumber(hypothesisState.hypothesisCase).ordinal()) {
        case 0:
          LocationUpdate state = hypothesisState.hypothesisCase == 1
              ? ((LocationUpdate) hypothesisState.value)
              : LocationUpdate.DEFAULT_INSTANCE;
          Point3 position3 = state.position != null ? state.position : Point3.DEFAULT_INSTANCE;
          // Per-route distances follow the same rules as the modal distances above: both bits must
          // be set and NaN results are dropped.
          ag values = new ag();
          for (LatLng2 path : route) {
            LagTiming laplaceDistance = (LagTiming) Collections.unmodifiableMap(state.routeDistances).get(path.id);
            if (laplaceDistance != null && (laplaceDistance.flags & 1) != 0
                && (laplaceDistance.flags & 1 << 1) != 0) {
              double distance = path.getDistance(laplaceDistance.maxMs, laplaceDistance.sampleCount);
              if (!Double.isNaN(distance)) {
                values.a(path.id, distance);
              }
            }
          }
          // Priority stays PRIORITY_UNKNOWN when bit 6 is clear or when the stored number matches
          // no enum value.
          Event.Details.Priority priority = Event.Details.Priority.PRIORITY_UNKNOWN;
          if ((state.flags & (1 << 6)) != 0) {
            priority = Event.Details.Priority.forNumber(state.priority);
            if (priority == null) {
              priority = Event.Details.Priority.PRIORITY_UNKNOWN;
            }
          }
          // This reverses buildRouteProto by taking square roots of the variances. A speed
          // variance of 4.0 (index 1) becomes a speed sigma of 2.0, and index 0 gives the distance
          // sigma.
          LocationHypothesis.Builder segment =
              LocationHypothesis.newBuilder(
                  new IntPoint(position3.x, position3.y),
                  state.probability,
                  position3.bearing,
                  new Gaussian(position3.speed, Math.sqrt(state.variances.c(1))),
                  new Gaussian(state.distance, Math.sqrt(state.variances.c(0))),
                  values,
                  state.score);
          segment.valid = state.valid;
          segment.confidence = state.confidence;
          segment.priority = priority;
          segment.label = state.label;
          confidence.addLocationHypothesis(segment.build());
          break;
        case 1:
          HeadingSamples heading = hypothesisState.hypothesisCase == 2
              ? ((HeadingSamples) hypothesisState.value)
              : HeadingSamples.DEFAULT_INSTANCE;
          Point3 position2 = heading.origin != null ? heading.origin : Point3.DEFAULT_INSTANCE;
          HeadingHypothesis headingSamples = new HeadingHypothesis(
              heading.weight,
              new IntPoint(position2.x, position2.y),
              position2.speed,
              position2.bearing,
              heading.values.iterator());
          confidence.addHeadingHypothesis(headingSamples);
          break;
        default:
          break;
      }
    }
    // A set holding only heading hypotheses is dropped, because it is attached only when at least
    // one location hypothesis exists.
    if (!confidence.locationHypotheses.isEmpty()) {
      builder.setConfidence(confidence);
    }
    for (LatLng2 path : route) {
      // Missing or NaN confidences are skipped, so only routes with a real value get an entry.
      Double laplaceConfidence = (Double) Collections.unmodifiableMap(update.onRouteConfidences).get(path.id);
      if (laplaceConfidence != null && !Double.isNaN(laplaceConfidence.doubleValue())) {
        builder.putOnRouteConfidence(path.id, laplaceConfidence.doubleValue());
      }
    }
    // The count comes from futurePathX alone. futurePathY is read at the same indices, and the
    // pairs expect 1 + 2n entries.
    int numMostLikelyFuturePathSegments = update.futurePathX.size();
    if (numMostLikelyFuturePathSegments > 0) {
      IntPoint p1 = new IntPoint(update.futurePathX.c(0), update.futurePathY.c(0));
      FuturePath path = new FuturePath(p1);
      // After the first point, the coordinates come in start/end pairs; a pair that starts at the
      // last point extends the path, any other pair adds a separate segment.
      for (int i = 1; i < numMostLikelyFuturePathSegments; i += 2) {
        int p1X = update.futurePathX.c(i);
        int p1Y = update.futurePathY.c(i);
        int p2X = update.futurePathX.c(i + 1);
        int p2Y = update.futurePathY.c(i + 1);
        // Example with points (0,0), (0,0), (5,0), (5,0), (8,0), (1,1), (2,2). The first two pairs
        // start at the last point, so (5,0) and (8,0) are appended. The pair starting at (1,1)
        // does not match (8,0), so it adds a separate segment to (2,2).
        if (p1.x != p1X || p1.y != p1Y) {
          p1 = new IntPoint(p2X, p2Y);
          path.addSegment(new IntPoint(p1X, p1Y), p1);
        } else {
          p1 = new IntPoint(p2X, p2Y);
          path.addPoint(p1);
        }
      }
      builder.setMostLikelyFuturePath(path);
    }
    // Builds one HistoryItem per SensorReading, with all five scalar fields flagged. The items go
    // into one LocationHistory that also carries the update's start time, end time and averages.
    if (update.historySamples.size() > 0) {
      int numTimelineEventSamples = update.historySamples.size();
      List<LocationHistory.HistoryItem> samples = new ArrayList<>(numTimelineEventSamples);
      for (int i = 0; i < numTimelineEventSamples; i++) {
        SensorReading sample = update.historySamples.get(i);
        LocationHistory.HistoryItem.Builder historyItem = (LocationHistory.HistoryItem.Builder) LocationHistory.HistoryItem
            .defaultInstance.s();
        long offsetMillis = sample.timeMillis;
        long durationMillis = sample.durationMillis;
        float speed = sample.speed;
        float bearing = sample.bearing;
        boolean isMock = sample.isMock;
        if (historyItem.c_3) {
          historyItem.p();
          historyItem.c_3 = false;
        }
        LocationHistory.HistoryItem item = (LocationHistory.HistoryItem) historyItem.b_4;
        item.flags |= 1;
        item.timeMillis = offsetMillis;
        item.flags |= 2;
        item.durationMillis = durationMillis;
        item.flags |= 4;
        item.speed = speed;
        item.flags |= 8;
        item.bearing = bearing;
        item.flags |= 0x10;
        item.isMock = isMock;
        // The indices are added through the builder before the item is built, so every item
        // carries its reading's indices.
        samples.add((LocationHistory.HistoryItem) historyItem.addAllIndices(sample.indices).t());
      }
      LocationHistory.Builder historyItemsBuilder = (LocationHistory.Builder) LocationHistory.defaultInstance
          .s();
      historyItemsBuilder.addAllSamples(samples);
      long startTimeMillis = update.startTime;
      long endTimeMillis = update.endTime;
      float averageSpeed = update.averageSpeed;
      float averageAccuracyMeters = update.averageAccuracy;
      if (historyItemsBuilder.c_3) {
        historyItemsBuilder.p();
        historyItemsBuilder.c_3 = false;
      }
      LocationHistory history = (LocationHistory) historyItemsBuilder.b_4;
      history.flags |= 1;
      history.startTime = startTimeMillis;
      history.flags |= 2;
      history.endTime = endTimeMillis;
      history.flags |= 4;
      history.averageSpeed = averageSpeed;
      history.flags |= 8;
      history.averageAccuracy = averageAccuracyMeters;
      builder.setMetadata((LocationHistory) historyItemsBuilder.t());
    }
    GmmLocation location = builder.build();
    return location;
  }

  /**
   * The enum number in onRoadCount selects the histogram, and offRoadCount and tunnelCount are
   * passed as the two values recorded. Counters are handled in list order.
   */
  public static void recordMetrics(SessionRecorder sessionRecorder, List<MetricsReport.Counters> counters) {
    for (MetricsReport.Counters counter : counters) {
      MetricDefinitions.SessionMetricDefinition offRoadTransitions = null;
      MetricsHistogram histogram = MetricsHistogram.forNumber(counter.onRoadCount);
      // An unrecognized number falls back to UNKNOWN_METRICS_HISTOGRAM. Any ordinal outside 1–4
      // leaves the definition null, so nothing is recorded for that counter.
      if (histogram == null) {
        histogram = MetricsHistogram.UNKNOWN_METRICS_HISTOGRAM;
      }
      switch (histogram.ordinal()) {
        case 1:
          offRoadTransitions = LocationMetrics.RESULT_PATH_HISTOGRAM;
          break;
        case 2:
          offRoadTransitions = LocationMetrics.RESPONSE_CORRUPT_HISTOGRAM;
          break;
        case 3:
          offRoadTransitions = LocationMetrics.RESPONSE_ERROR_HISTOGRAM;
          break;
        case 4:
          offRoadTransitions = LocationMetrics.LATENCY_HISTOGRAM;
          break;
        default:
          break;
      }
      // The metric returned for these definitions is cast to HistogramHandle before recording.
      if (offRoadTransitions != null) {
        ((HistogramHandle) sessionRecorder.getMetric(offRoadTransitions)).recordValue(counter.offRoadCount, counter.tunnelCount);
      }
    }
  }
}
