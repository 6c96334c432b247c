/*
 * Assembles a routing request proto from a waypoint list, trip settings and a timeout.
 * buildOptions fills a request message with the travel mode, two traffic flags and the timeout.
 * buildRequest nests that message in a segment that also records the waypoint count, then wraps
 * the segment. Each field write follows the same protobuf-lite pattern: copy the builder's message
 * if it was already built, set the field, then raise its presence bit.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.navevents2.TrafficFlags;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.routelog.proto.RouteRequest;
import com.google.android.libraries.navigation.internal.travelmode.RouteSegment2;
import com.google.android.libraries.navigation.internal.travelmode.Wrapper;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

import java.util.List;

/**
 * Builds the proto that describes a route request from its waypoints and trip settings.
 */
public final class RouteRequestBuilder {
  /**
   * Only the number of updates is used, stored as the segment's index; for three updates the index
   * is 3. The wrapper and its segment come from buildPartial, which skips the required-field
   * check.
   */
  public static Wrapper buildRequest(
      List<LocationUpdate> updates, TransitRouteProtos.TripSettings tripSettings,
      long timeoutMillis) {
    var segment = (RouteSegment2.RouteSegmentBuilder) RouteSegment2.DEFAULT_INSTANCE.createBuilder();
    int size = updates.size();
    if (segment.isBuilt) {
      segment.copyOnWriteInternal();
      segment.isBuilt = false;
    }
    RouteSegment2 first = (RouteSegment2) segment.instance;
    first.bitField0 |= 1;
    first.index = size;
    var opt = buildOptions(tripSettings, timeoutMillis);
    if (segment.isBuilt) {
      segment.copyOnWriteInternal();
      segment.isBuilt = false;
    }
    RouteSegment2 seg = (RouteSegment2) segment.instance;
    // Throws NullPointerException here if the options are null, before the field is set.
    opt.getClass();
    seg.request = opt;
    seg.bitField0 |= 2;
    RouteSegment2 routeSegment2 = (RouteSegment2) segment.buildPartial();

    var wrapper = (Wrapper.WrapperBuilder) Wrapper.DEFAULT_INSTANCE.createBuilder();
    if (wrapper.isBuilt) {
      wrapper.copyOnWriteInternal();
      wrapper.isBuilt = false;
    }
    Wrapper wrapper1 = (Wrapper) wrapper.instance;
    routeSegment2.getClass();
    wrapper1.segment = routeSegment2;
    wrapper1.bitField0 |= 1;
    return (Wrapper) wrapper.buildPartial();
  }

  private static RouteRequest buildOptions(
      TransitRouteProtos.TripSettings tripSettings, long timeoutMillis) {
    var builder = (RouteRequest.Builder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
    // Missing trip sub-messages fall back to their default instances, so unset settings read as
    // default values rather than null.
    TrafficDisplayOptions trafficOpts = tripSettings.trafficOptions;
    if (trafficOpts == null) {
      trafficOpts = TrafficDisplayOptions.DEFAULT_INSTANCE;
    }
    TravelMode travelMode = TravelMode.forNumber(trafficOpts.defaultMode);
    // A mode number that TravelMode does not know yields null and is replaced by MIXED before
    // mapping.
    if (travelMode == null) travelMode = TravelMode.MIXED;
    RouteRequest.RequestTravelMode requestMode = toTravelMode(travelMode);
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    RouteRequest instance = (RouteRequest) builder.instance;
    // Stores the mapped mode's number and sets the first presence bit; the later fields use the
    // masks 2, 4 and 8.
    instance.travelMode = requestMode.number;
    instance.bitField0 |= 1;
    TrafficFlags tf = tripSettings.preferences;
    if (tf == null) tf = TrafficFlags.DEFAULT_INSTANCE;
    boolean enabled = tf.enabled;
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    RouteRequest instance2 = (RouteRequest) builder.instance;
    instance2.bitField0 |= 2;
    instance2.enabled = enabled;
    TrafficFlags tf2 = tripSettings.preferences;
    if (tf2 == null) tf2 = TrafficFlags.DEFAULT_INSTANCE;
    boolean active = tf2.active;
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    RouteRequest instance3 = (RouteRequest) builder.instance;
    instance3.bitField0 |= 4;
    instance3.active = active;
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    RouteRequest instance4 = (RouteRequest) builder.instance;
    instance4.bitField0 |= 8;
    instance4.durationMillis = timeoutMillis;
    return (RouteRequest) builder.buildPartial();
  }

  /** Maps the travel mode to the request's travel mode by its position in the enum. */
  private static RouteRequest.RequestTravelMode toTravelMode(TravelMode travelMode) {
    // Maps by ordinal, so reordering the TravelMode constants changes the result. Ordinals 0, 1,
    // 2, 5 and 9 have explicit modes, and every other ordinal becomes TRAVEL_MODE_UNDEFINED.
    switch (travelMode.ordinal()) {
      case 0: return RouteRequest.RequestTravelMode.DRIVE;
      case 1: return RouteRequest.RequestTravelMode.BICYCLE;
      case 2: return RouteRequest.RequestTravelMode.WALK;
      case 5: return RouteRequest.RequestTravelMode.TWO_WHEELER;
      case 9: return RouteRequest.RequestTravelMode.TAXICAB;
      default: return RouteRequest.RequestTravelMode.TRAVEL_MODE_UNDEFINED;
    }
  }
}
