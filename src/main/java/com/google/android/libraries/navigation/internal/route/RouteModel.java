/*
 * Wraps a directions request, checked on construction, together with the route body inside its
 * route edit, substituting default instances wherever a nested message is null. Most accessors
 * read route, waypoint or edit fields, either testing bits of their bitField values or defaulting
 * unknown enum numbers. Legs are wrapped once in the constructor, each told whether the request
 * came from an offline source. Route points are converted to LabelPath lazily and cached by index.
 * Equality and hashing use the identity of the request object, so routeId plays no part.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.metadata.RouteMetadata;
import com.google.android.libraries.navigation.internal.navevents2.PlaceLookup;
import com.google.android.libraries.navigation.internal.navevents2.RouteBounds;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.zt.Preconditions;

import java.util.List;
import java.util.UUID;

public final class RouteModel {
  public final TransitRouteProtos.Route2 routeBody;
  /**
   * One slot per route point, null until getOrCreatePoint converts it.
   */
  private final LabelPath[] pointCache;
  private final Leg[] legs;
  public final TransitRouteProtos.DirectionsRequest routeProto;

  public final String routeId;

  public RouteModel(TransitRouteProtos.DirectionsRequest routeProto) {
    // Gives the model a fresh random identifier.
    this(routeProto, UUID.randomUUID().toString());
  }

  public RouteModel(TransitRouteProtos.DirectionsRequest routeProto, String routeId) {
    // Validation runs first, before any field of the request is read.
    this.routeProto = validate(routeProto);
    TransitRouteProtos.Route2 routeBody;
    TransitRouteProtos.RouteEdit routeEdit = routeProto.routeEdit;
    if (routeEdit == null) {
      routeEdit = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
    }
    if ((routeBody = routeEdit.route) == null) {
      routeBody = TransitRouteProtos.Route2.DEFAULT_INSTANCE;
    }
    this.routeBody = routeBody;
    this.pointCache = new LabelPath[this.routeBody.points.size()];
    int n = this.routeBody.legs.size();
    Leg[] legs = new Leg[n];
    for (int i = 0; i < n; ++i) {
      legs[i] = new Leg(this.routeBody.legs.get(i), RouteModel.isOffline(routeProto));
    }
    this.legs = legs;
    // A null id is replaced by a fresh random one, so routeId is never null.
    this.routeId = routeId != null ? routeId : UUID.randomUUID().toString();
  }

  public static boolean isOffline(TransitRouteProtos.DirectionsRequest directionsRequest) {
    // A source number with no enum constant is treated as unknown, so only an explicit offline
    // source returns true.
    TransitRouteProtos.DirectionsRequest.DirectionsSource directionsSource = TransitRouteProtos.DirectionsRequest.DirectionsSource.forNumber(directionsRequest.directionsSource);
    if (directionsSource == null) {
      directionsSource = TransitRouteProtos.DirectionsRequest.DirectionsSource.UNKNOWN_DIRECTIONS_SOURCE_ENUM;
    }
    return directionsSource == TransitRouteProtos.DirectionsRequest.DirectionsSource.OFFLINE;
  }

  public static TransitRouteProtos.DirectionsRequest validate(TransitRouteProtos.DirectionsRequest directionsRequest) {
    Preconditions.a(directionsRequest);
    // Requires the lowest bit in the request's bitField and in its route edit's bitField; a
    // missing route edit is checked as the default instance.
    Preconditions.b((directionsRequest.bitField & 1) != 0);
    TransitRouteProtos.RouteEdit routeEdit = directionsRequest.routeEdit;
    if (routeEdit == null) {
      routeEdit = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
    }
    Preconditions.b((routeEdit.bitField & 1) != 0);
    return directionsRequest;
  }

  public final boolean equals(Object object) {
    if (!(object instanceof RouteModel)) {
      return false;
    }
    RouteModel routeModel = (RouteModel)object;
    // Compares request references, so models built from equal but distinct requests are unequal.
    // Models built from one request are equal even when their ids differ.
    return this.routeProto == routeModel.routeProto;
  }

  public final boolean hasDistance() {
    TransitRouteProtos.Waypoint2 waypoint = this.routeProto.waypoint;
    if (waypoint == null) {
      waypoint = TransitRouteProtos.Waypoint2.DEFAULT_INSTANCE;
    }
    return (waypoint.latE7 & 4) != 0;
  }

  public final Long getDistance() {
    Long l;
    TransitRouteProtos.Waypoint2 waypoint = this.routeProto.waypoint;
    if (waypoint == null) {
      waypoint = TransitRouteProtos.Waypoint2.DEFAULT_INSTANCE;
    }
    return (l = waypoint.timestampMillis);
  }

  public final int getSegmentCount() {
    return this.routeBody.segments.size();
  }

  public final boolean hasDuration() {
    TransitRouteProtos.Waypoint2 waypoint = this.routeProto.waypoint;
    if (waypoint == null) {
      waypoint = TransitRouteProtos.Waypoint2.DEFAULT_INSTANCE;
    }
    return (waypoint.latE7 & 2) != 0;
  }

  public final String getWaypointName() {
    TransitRouteProtos.Waypoint2 waypoint = this.routeProto.waypoint;
    if (waypoint == null) {
      waypoint = TransitRouteProtos.Waypoint2.DEFAULT_INSTANCE;
    }
    return waypoint.name;
  }

  public final int hashCode() {
    // Identity hash of the request, matching the reference comparison in equals.
    return System.identityHashCode(this.routeProto);
  }

  public final List<PlaceLookup> getStops() {
    return this.routeBody.stops;
  }

  public final int getVersion() {
    return this.routeBody.version;
  }

  public final boolean hasOverview() {
    return (this.routeBody.bitField & 2) != 0;
  }

  /**
   * Returns the index of the first leg flagged as default, or -1 when none is.
   */
  public final int findDefaultLegIndex() {
    for (int i = 0; i < this.routeBody.legs.size(); ++i) {
      if (!this.routeBody.legs.get(i).isDefault) continue;
      return i;
    }
    return -1;
  }

  public final int getStepCount() {
    // Counts route legs, the same count as the Leg array built in the constructor.
    return this.routeBody.legs.size();
  }

  public final byte[] getEncodedPolyline() {
    return this.routeBody.encodedPolyline.d();
  }

  public final boolean hasTransit() {
    return (this.routeBody.bitField & 0x8000) != 0;
  }

  public final RouteRequirements.RouteEvent getRouteEvent(int n) {
    return this.routeBody.routeEvents.get(n);
  }

  public final RouteBounds getBounds() {
    RouteBounds bounds = this.routeBody.bounds;
    return bounds == null ? RouteBounds.DEFAULT_INSTANCE : bounds;
  }

  public final RouteRequirements.Status getStatus() {
    RouteRequirements.Status status = RouteRequirements.Status.forNumber(this.routeBody.status);
    // A status number with no enum constant reads as SUCCESS; isSuccess applies the same default.
    return status == null ? RouteRequirements.Status.SUCCESS : status;
  }

  public final boolean hasDelays() {
    return (this.routeBody.bitField & 0x20) != 0;
  }

  public final boolean isSuccess() {
    RouteRequirements.Status status = RouteRequirements.Status.forNumber(this.routeBody.status);
    if (status == null) {
      status = RouteRequirements.Status.SUCCESS;
    }
    return status == RouteRequirements.Status.SUCCESS;
  }

  public final RouteMetadata getMetadata() {
    RouteMetadata metadata = this.routeBody.metadata;
    return metadata == null ? RouteMetadata.DEFAULT_INSTANCE : metadata;
  }

  public final RouteRequirements.Landmark getLandmark() {
    // Returns null when the landmark flag bit is unset or the stored index falls outside the
    // landmark list.
    if ((this.routeBody.bitField & 0x4000) == 0) {
      return null;
    }
    TransitRouteProtos.Route2 body = this.routeBody;
    int n = body.landmarkIndex;
    if (n < 0 || n >= body.landmarks.size()) {
      return null;
    }
    return this.routeBody.landmarks.get(this.routeBody.landmarkIndex);
  }

  public final RouteRequirements.Landmark getLandmarkAt(int n) {
    // Unlike getLandmark, this does no range check; the list's own bounds apply.
    return this.routeBody.landmarks.get(n);
  }

  public final boolean hasTolls() {
    return (this.routeBody.bitField & 0x40000) != 0;
  }

  public final TransitRouteProtos.RouteEdit getRouteInfo() {
    TransitRouteProtos.RouteEdit routeEdit = this.routeProto.routeEdit;
    return routeEdit == null ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE : routeEdit;
  }

  public final boolean hasLabel() {
    TransitRouteProtos.RouteEdit routeEdit = this.routeProto.routeEdit;
    if (routeEdit == null) {
      routeEdit = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
    }
    return (routeEdit.bitField & 0x10) != 0;
  }

  public final String getLabel() {
    TransitRouteProtos.RouteEdit routeEdit = this.routeProto.routeEdit;
    if (routeEdit == null) {
      routeEdit = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
    }
    return routeEdit.description;
  }

  public final Timestamp getPreferences() {
    Timestamp timestamp = this.routeBody.preferences;
    return timestamp == null ? Timestamp.DEFAULT_INSTANCE : timestamp;
  }

  public final int getSpeedCategory(Leg leg) {
    // Returns 0 when the leg has no point index or the index is past the end of the point list.
    if ((leg.data.bitField & 0x100) == 0) {
      return 0;
    }
    if (leg.data.pointIndex >= this.routeBody.points.size()) {
      return 0;
    }
    return this.routeBody.points.get(leg.data.pointIndex).speedCategory;
  }

  public final LabelPath getPointForLeg(Leg leg) {
    // The same flag bit guards the point index here as in getSpeedCategory; without it the result
    // is null.
    if ((leg.data.bitField & 0x100) != 0) {
      return this.getOrCreatePoint(leg.data.pointIndex);
    }
    return null;
  }

  public final boolean hasSpeedLimits() {
    return (this.routeBody.bitField & 0x100000) != 0;
  }

  public final RouteStatus getSegment(int n) {
    return this.routeBody.segments.get(n);
  }

  public final TransitRouteProtos.Route2.RouteLeg getTimeline() {
    TransitRouteProtos.Route2.RouteLeg routeLeg = this.routeBody.timeline;
    return routeLeg == null ? TransitRouteProtos.Route2.RouteLeg.DEFAULT_INSTANCE : routeLeg;
  }

  // Converts the point at the given index on first use and caches it.
  private LabelPath getOrCreatePoint(int n) {
    // An index past the cache, which has one slot per point, yields null.
    if (n >= this.pointCache.length) {
      return null;
    }
    // The point is converted only on the first request for that index; later calls return the
    // cached object.
    if (this.pointCache[n] == null) {
      this.pointCache[n] = LabelPath.fromProto(this.routeBody.points.get(n));
    }
    return this.pointCache[n];
  }

  public final Leg getLeg(int n) {
    // Out-of-range indexes, including negative ones, return null instead of throwing.
    return n >= 0 && this.legs.length > n ? this.legs[n] : null;
  }
}
