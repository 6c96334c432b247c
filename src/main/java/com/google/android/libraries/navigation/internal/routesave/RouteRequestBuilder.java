/*
 * Converts route lists and saved routes into session snapshot messages, and converts those
 * snapshots back into route models. The two public create methods share buildRouteState, which
 * builds a Connection, a Trip and a Snapshot from a non-empty, valid RouteList, using a request
 * message made by buildRouteRequest and convertStep. buildSavedRoute does the same for a single
 * Route3 and, for SAVE_THIS_ROUTE, first passes the route through sanitizeRoute. updateRouteState
 * rewrites parts of an existing snapshot, and toRouteResult reads a snapshot back into a
 * RouteModel. Every message is built the same way: a copy-on-write check comes before each field
 * write, and a presence bit is OR-ed into the message's flag word next to each field that is set.
 */
package com.google.android.libraries.navigation.internal.routesave;

import android.content.Context;
import android.location.Location;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.settings.Settings2;
import com.google.android.libraries.navigation.internal.settings.SettingsHolder;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.routefetch.TripRequestBuilder;
import com.google.android.libraries.navigation.internal.session3.SessionState;
import com.google.android.libraries.navigation.internal.guidance3.RouteRequestUtil;
import com.google.android.libraries.navigation.internal.request.RouteRequest;
import com.google.android.libraries.navigation.internal.directions2.WaypointConverter;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails;
import com.google.android.libraries.navigation.internal.navevents2.RouteLeg;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.navevents2.RouteSegment2;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.io.File;
import java.util.List;

/**
 * All members are static, so callers use the class directly and no instance state is shared
 * between calls.
 */
public final class RouteRequestBuilder {
    private static final Settings2 defaultSettings = SettingsHolder.INSTANCE;

    /**
     * Passes enabled=false, which is stored in the snapshot's enabled field under flag 128.
     * Returns null when the route list is empty or invalid.
     */
    public static SessionState.Snapshot createRouteState(long timestamp, RouteList routeList, SessionState.Connection.ConnectionType connectionType, SessionState.Trip.TripState tripState, Location location, DataStore dataStore) {
        return buildRouteState(timestamp, routeList, connectionType, tripState, location, dataStore, false);
    }

    /**
     * Identical to createRouteState except that the snapshot is marked enabled=true. Both methods
     * return null under the same conditions.
     */
    public static SessionState.Snapshot createNavigableRouteState(long timestamp, RouteList routeList, SessionState.Connection.ConnectionType connectionType, SessionState.Trip.TripState tripState, Location location, DataStore dataStore) {
        return buildRouteState(timestamp, routeList, connectionType, tripState, location, dataStore, true);
    }

    /**
     * Returns null unless the list has routes and is valid. Otherwise it returns a snapshot
     * holding the request (category), the directions (source), the timestamp, a connection, a trip
     * and the enabled flag; index and label are left unset here.
     */
    private static SessionState.Snapshot buildRouteState(long timestamp, RouteList routeList, SessionState.Connection.ConnectionType connectionType, SessionState.Trip.TripState tripState, Location location, DataStore dataStore, boolean enabled) {
        // buildRouteRequest enforces these same two conditions with Preconditions. This guard
        // turns what would otherwise be a thrown exception into a null return.
        if (!routeList.getRoutes().isEmpty() && routeList.isValid()) {
            TransitRouteProtos.DirectionsRequest directionsRequest = LatLng2.toDirectionsRequest(routeList);
            TransitRouteProtos.RouteNavigation buildRouteRequest = buildRouteRequest(routeList);
            // The Connection gets its timestamp (bit 1), the connection type's number (bit 2) and
            // an empty device name (bit 4). Each write is made on the builder's current instance.
            ProtoMessage.MessageLiteBuilder createBuilder = SessionState.Connection.DEFAULT_INSTANCE.createBuilder();
            // Follows the builder protocol used throughout: if the builder has already produced a
            // message, copyOnWrite gives it a fresh instance first, so a message already handed
            // out is never mutated. Skipping this check before a write would alter a previously
            // built message.
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            SessionState.Connection connection = (SessionState.Connection) createBuilder.instance;
            connection.connectionTypeValue |= 1;
            connection.timestampMs = timestamp;
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            SessionState.Connection connection2 = (SessionState.Connection) createBuilder.instance;
            // Stores the enum's numeric value rather than the enum itself; readers must map it
            // back through the enum's number.
            connection2.sequence = connectionType.number;
            connection2.connectionTypeValue |= 2;
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            SessionState.Connection connection3 = (SessionState.Connection) createBuilder.instance;
            "".getClass();
            connection3.connectionTypeValue |= 4;
            connection3.deviceName = "";
            // The Trip always records the trip state (bit 1). A location is added only when one is
            // supplied.
            ProtoMessage.MessageLiteBuilder createBuilder2 = SessionState.Trip.DEFAULT_INSTANCE.createBuilder();
            if (createBuilder2.built) {
                createBuilder2.copyOnWrite();
                createBuilder2.built = false;
            }
            SessionState.Trip trip = (SessionState.Trip) createBuilder2.instance;
            trip.sequence = tripState.number;
            trip.stateCode |= 1;
            // A null location leaves the Trip without bit 2, so the location field stays unset.
            if (location != null) {
                // Latitude (bit 1) and longitude (bit 2) are written to their own LatLngProto
                // builder, which is built and attached to the trip afterwards.
                ProtoMessage.MessageLiteBuilder createBuilder3 = LatLngProto.DEFAULT_INSTANCE.createBuilder();
                double latitude = location.getLatitude();
                if (createBuilder3.built) {
                    createBuilder3.copyOnWrite();
                    createBuilder3.built = false;
                }
                LatLngProto latLngProto = (LatLngProto) createBuilder3.instance;
                latLngProto.bitField0 |= 1;
                latLngProto.latitude = latitude;
                double longitude = location.getLongitude();
                if (createBuilder3.built) {
                    createBuilder3.copyOnWrite();
                    createBuilder3.built = false;
                }
                LatLngProto latLngProto2 = (LatLngProto) createBuilder3.instance;
                latLngProto2.bitField0 |= 2;
                latLngProto2.longitude = longitude;
                if (createBuilder2.built) {
                    createBuilder2.copyOnWrite();
                    createBuilder2.built = false;
                }
                SessionState.Trip trip2 = (SessionState.Trip) createBuilder2.instance;
                // buildPartial returns the message without the initialization check that build
                // performs. getClass on the result then acts as a null check and throws
                // NullPointerException if the result is null.
                LatLngProto latLngProto3 = (LatLngProto) createBuilder3.buildPartial();
                latLngProto3.getClass();
                trip2.timestamp = latLngProto3;
                trip2.stateCode |= 2;
            }
            // The snapshot's flags collect one bit per field set. With a location, the finished
            // snapshot carries 1 (category) + 2 (source) + 8 (timestamp) + 16 (connection) + 32
            // (trip) + 128 (enabled) = 187.
            ProtoMessage.MessageLiteBuilder createBuilder4 = SessionState.Snapshot.DEFAULT_INSTANCE.createBuilder();
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot = (SessionState.Snapshot) createBuilder4.instance;
            buildRouteRequest.getClass();
            snapshot.category = buildRouteRequest;
            snapshot.flags |= 1;
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot2 = (SessionState.Snapshot) createBuilder4.instance;
            directionsRequest.getClass();
            snapshot2.source = directionsRequest;
            snapshot2.flags |= 2;
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot3 = (SessionState.Snapshot) createBuilder4.instance;
            snapshot3.flags |= 8;
            snapshot3.timestampMs = timestamp;
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot4 = (SessionState.Snapshot) createBuilder4.instance;
            // The connection builder is built only now, after all of its fields have been written
            // above. Moving this earlier would leave later field writes out of the attached
            // message.
            SessionState.Connection connection4 = (SessionState.Connection) createBuilder.buildPartial();
            connection4.getClass();
            snapshot4.connection = connection4;
            snapshot4.flags |= 16;
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot5 = (SessionState.Snapshot) createBuilder4.instance;
            SessionState.Trip trip3 = (SessionState.Trip) createBuilder2.buildPartial();
            trip3.getClass();
            snapshot5.trip = trip3;
            snapshot5.flags |= 32;
            if (createBuilder4.built) {
                createBuilder4.copyOnWrite();
                createBuilder4.built = false;
            }
            SessionState.Snapshot snapshot6 = (SessionState.Snapshot) createBuilder4.instance;
            snapshot6.flags |= 128;
            snapshot6.enabled = enabled;
            // buildPartial is used here as well, so no initialization check is run on the finished
            // snapshot.
            return (SessionState.Snapshot) createBuilder4.buildPartial();
        }
        return null;
    }

    /**
     * Returns null when the route has no model, when the model has no legs, or when the request's
     * travel mode is TAXI. For a saved route, the trip state is always NOT_STARTED and no location
     * is stored. The connection timestamp comes from the route's own time, while the snapshot
     * timestamp comes from the parameter.
     */
    public static SessionState.Snapshot buildSavedRoute(long timestamp, RouteRequest routeRequest, Route3 route3, SessionState.Connection.ConnectionType connectionType, int index, RestoreType restoreType) {
        RouteModel routeModel = route3.route;
        if (routeModel == null) {
            return null;
        }
        // Any one failed condition skips the whole build. For example, a TAXI request whose route
        // has three legs still returns null.
        if (routeModel != null && routeModel.routeBody.legs.size() != 0 && routeRequest.getTravelMode() != TravelMode.TAXI) {
            // The request is rebuilt with its trip settings passed through
            // RouteRequestUtil.disableFeatureFlag. TripRequestBuilder.buildRequest then turns it
            // into the RouteNavigation stored as the snapshot's category; the four trailing nulls
            // are passed as-is.
            RouteRequest.Builder builder = new RouteRequest.Builder(routeRequest);
            builder.tripSettings = RouteRequestUtil.disableFeatureFlag(routeRequest.tripSettings);
            TransitRouteProtos.RouteNavigation buildRequest = TripRequestBuilder.buildRequest(builder.build(), null, null, null, null);
            TransitRouteProtos.DirectionsRequest directionsRequest = routeModel.routeProto;
            // Only SAVE_THIS_ROUTE sanitizes the stored route. Every other restore type stores the
            // model's routeProto exactly as it is.
            if (restoreType == RestoreType.SAVE_THIS_ROUTE) {
                directionsRequest = sanitizeRoute(directionsRequest);
            }
            // This time goes into the connection. toRouteResult later reads it back as the route's
            // timeMillis, so the value survives a save and restore.
            long routeTime = route3.timeMillis;
            ProtoMessage.MessageLiteBuilder createBuilder = SessionState.Connection.DEFAULT_INSTANCE.createBuilder();
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            SessionState.Connection connection = (SessionState.Connection) createBuilder.instance;
            connection.connectionTypeValue |= 1;
            connection.timestampMs = routeTime;
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            SessionState.Connection connection2 = (SessionState.Connection) createBuilder.instance;
            connection2.sequence = connectionType.number;
            connection2.connectionTypeValue |= 2;
            ProtoMessage.MessageLiteBuilder createBuilder2 = SessionState.Trip.DEFAULT_INSTANCE.createBuilder();
            // A saved route always starts as NOT_STARTED, whatever state the live trip had.
            SessionState.Trip.TripState tripState = SessionState.Trip.TripState.NOT_STARTED;
            if (createBuilder2.built) {
                createBuilder2.copyOnWrite();
                createBuilder2.built = false;
            }
            SessionState.Trip trip = (SessionState.Trip) createBuilder2.instance;
            trip.sequence = tripState.number;
            trip.stateCode |= 1;
            ProtoMessage.MessageLiteBuilder createBuilder3 = SessionState.Snapshot.DEFAULT_INSTANCE.createBuilder();
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot = (SessionState.Snapshot) createBuilder3.instance;
            buildRequest.getClass();
            snapshot.category = buildRequest;
            snapshot.flags |= 1;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot2 = (SessionState.Snapshot) createBuilder3.instance;
            directionsRequest.getClass();
            snapshot2.source = directionsRequest;
            snapshot2.flags |= 2;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot3 = (SessionState.Snapshot) createBuilder3.instance;
            // The snapshot timestamp is the caller's timestamp, not the route time that was put
            // into the connection above.
            snapshot3.flags |= 8;
            snapshot3.timestampMs = timestamp;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot4 = (SessionState.Snapshot) createBuilder3.instance;
            SessionState.Connection connection3 = (SessionState.Connection) createBuilder.buildPartial();
            connection3.getClass();
            snapshot4.connection = connection3;
            snapshot4.flags |= 16;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot5 = (SessionState.Snapshot) createBuilder3.instance;
            SessionState.Trip trip2 = (SessionState.Trip) createBuilder2.buildPartial();
            trip2.getClass();
            snapshot5.trip = trip2;
            snapshot5.flags |= 32;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot6 = (SessionState.Snapshot) createBuilder3.instance;
            // Stores the caller's index under bit 64; toRouteResult returns it as routeIndex. With
            // all eight fields set, the flags total 1+2+8+16+32+64+128+256 = 507.
            snapshot6.flags |= 64;
            snapshot6.index = index;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot7 = (SessionState.Snapshot) createBuilder3.instance;
            snapshot7.flags |= 128;
            // Saved-route snapshots are always stored with enabled set to false.
            snapshot7.enabled = false;
            String routeId = routeModel.routeId;
            if (createBuilder3.built) {
                createBuilder3.copyOnWrite();
                createBuilder3.built = false;
            }
            SessionState.Snapshot snapshot8 = (SessionState.Snapshot) createBuilder3.instance;
            // A null routeId throws NullPointerException here. The label is later passed to the
            // RouteModel constructor by toRouteResult.
            routeId.getClass();
            snapshot8.flags |= 256;
            snapshot8.label = routeId;
            return (SessionState.Snapshot) createBuilder3.buildPartial();
        }
        return null;
    }

    /**
     * Copies the route, clearing cached details and lists and marking leg and segment
     * delays as {@code DELAY_NODATA}.
     */
    private static TransitRouteProtos.DirectionsRequest sanitizeRoute(TransitRouteProtos.DirectionsRequest directionsRequest) {
        // A missing routeEdit or route falls back to the default instance. An absent route
        // therefore produces an emptied copy instead of a NullPointerException.
        TransitRouteProtos.RouteEdit routeEdit = directionsRequest.routeEdit;
        if (routeEdit == null) {
            routeEdit = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
        }
        TransitRouteProtos.Route2 route22 = routeEdit.route;
        if (route22 == null) {
            route22 = TransitRouteProtos.Route2.DEFAULT_INSTANCE;
        }
        // The builder starts from the existing route. It then drops overview and steps entirely
        // and empties legs and segments, which the loops below fill again with rewritten copies.
        // Without the emptying, each leg and segment would appear twice.
        TransitRouteProtos.Route2.Builder builder = (TransitRouteProtos.Route2.Builder) TransitRouteProtos.Route2.DEFAULT_INSTANCE.createBuilder(route22);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        TransitRouteProtos.Route2 route23 = (TransitRouteProtos.Route2) builder.instance;
        route23.overview = null;
        // The mask -262145 is the complement of 262144. It clears only that one presence bit,
        // alongside nulling the overview.
        route23.bitField &= -262145;
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        ((TransitRouteProtos.Route2) builder.instance).steps = ProtoMessage.emptyProtobufList();
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        ((TransitRouteProtos.Route2) builder.instance).legs = ProtoMessage.emptyProtobufList();
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        ((TransitRouteProtos.Route2) builder.instance).segments = ProtoMessage.emptyProtobufList();
        // Legs and segments are read from the original request, not from the builder, whose lists
        // were just emptied.
        TransitRouteProtos.RouteEdit routeEdit2 = directionsRequest.routeEdit;
        if (routeEdit2 == null) {
            routeEdit2 = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
        }
        TransitRouteProtos.Route2 route24 = routeEdit2.route;
        if (route24 == null) {
            route24 = TransitRouteProtos.Route2.DEFAULT_INSTANCE;
        }
        // Every segment is added back. A segment with no points loses its endPoint (mask -5 clears
        // bit 4) and has reverse reset to false (mask -3 clears bit 2). A segment with points is
        // added back unchanged.
        for (RouteRequirements.Segment segment : route24.segments) {
            // A NEW_BUILDER through dynamicMethod followed by mergeFrom gives a builder seeded
            // with the segment's contents, which can then be edited.
            ProtoMessage.MessageLiteBuilder builder2 = (ProtoMessage.MessageLiteBuilder) segment.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
            builder2.mergeFrom(segment);
            RouteRequirements.Segment.Builder builder3 = (RouteRequirements.Segment.Builder) builder2;
            if (segment.points.size() == 0) {
                if (builder3.built) {
                    builder3.copyOnWrite();
                    builder3.built = false;
                }
                RouteRequirements.Segment segment2 = (RouteRequirements.Segment) builder3.instance;
                segment2.endPoint = null;
                segment2.bitField0 &= -5;
                if (builder3.built) {
                    builder3.copyOnWrite();
                    builder3.built = false;
                }
                RouteRequirements.Segment segment3 = (RouteRequirements.Segment) builder3.instance;
                segment3.bitField0 &= -3;
                segment3.reverse = false;
            }
            builder.addSegments(builder3);
        }
        TransitRouteProtos.RouteEdit routeEdit3 = directionsRequest.routeEdit;
        TransitRouteProtos.Route2 route25 = (routeEdit3 == null ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE : routeEdit3).route;
        // Every leg loses its summary (mask -33 clears bit 32) and its details (mask -262145
        // clears bit 262144). Only legs whose drivingSession has distance marked present are
        // rewritten further.
        for (RouteLeg routeLeg : (route25 != null ? route25 : TransitRouteProtos.Route2.DEFAULT_INSTANCE).legs) {
            ProtoMessage.MessageLiteBuilder builder4 = (ProtoMessage.MessageLiteBuilder) routeLeg.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
            builder4.mergeFrom(routeLeg);
            RouteLeg.Builder builder5 = (RouteLeg.Builder) builder4;
            if (builder5.built) {
                builder5.copyOnWrite();
                builder5.built = false;
            }
            RouteLeg routeLeg2 = (RouteLeg) builder5.instance;
            routeLeg2.summary = null;
            routeLeg2.bitField0 &= -33;
            if (builder5.built) {
                builder5.copyOnWrite();
                builder5.built = false;
            }
            RouteLeg routeLeg3 = (RouteLeg) builder5.instance;
            routeLeg3.details = null;
            routeLeg3.bitField0 &= -262145;
            DrivingSession drivingSession = routeLeg.drivingSession;
            if (drivingSession == null) {
                drivingSession = DrivingSession.defaultInstance;
            }
            // Bit 256 is the same bit set when distance is written below, so this test checks
            // whether distance is present. A leg without it keeps its route segments exactly as
            // copied.
            if ((drivingSession.flags & 256) != 0) {
                DrivingSession drivingSession2 = routeLeg.drivingSession;
                if (drivingSession2 == null) {
                    drivingSession2 = DrivingSession.defaultInstance;
                }
                RoadSegmentDetails roadSegmentDetails = drivingSession2.distance;
                if (roadSegmentDetails == null) {
                    roadSegmentDetails = RoadSegmentDetails.defaultInstance;
                }
                ProtoMessage.MessageLiteBuilder createBuilder = RoadSegmentDetails.defaultInstance.createBuilder(roadSegmentDetails);
                DelayType.Type type = DelayType.Type.DELAY_NODATA;
                if (createBuilder.built) {
                    createBuilder.copyOnWrite();
                    createBuilder.built = false;
                }
                RoadSegmentDetails roadSegmentDetails2 = (RoadSegmentDetails) createBuilder.instance;
                // The distance's count field takes the numeric value of DELAY_NODATA and is marked
                // with bit 4. Its other contents are kept from the copied details.
                roadSegmentDetails2.count = type.number;
                roadSegmentDetails2.bitField0 |= 4;
                DrivingSession drivingSession3 = routeLeg.drivingSession;
                if (drivingSession3 == null) {
                    drivingSession3 = DrivingSession.defaultInstance;
                }
                // The drivingSession is rebuilt from the leg's existing one, so only the distance
                // is replaced and the leg's other session fields are kept.
                ProtoMessage.MessageLiteBuilder createBuilder2 = DrivingSession.defaultInstance.createBuilder(drivingSession3);
                if (createBuilder2.built) {
                    createBuilder2.copyOnWrite();
                    createBuilder2.built = false;
                }
                DrivingSession drivingSession4 = (DrivingSession) createBuilder2.instance;
                RoadSegmentDetails roadSegmentDetails3 = (RoadSegmentDetails) createBuilder.buildPartial();
                roadSegmentDetails3.getClass();
                drivingSession4.distance = roadSegmentDetails3;
                drivingSession4.flags |= 256;
                if (builder5.built) {
                    builder5.copyOnWrite();
                    builder5.built = false;
                }
                RouteLeg routeLeg4 = (RouteLeg) builder5.instance;
                DrivingSession drivingSession5 = (DrivingSession) createBuilder2.buildPartial();
                drivingSession5.getClass();
                routeLeg4.drivingSession = drivingSession5;
                routeLeg4.bitField0 |= 16;
                if (builder5.built) {
                    builder5.copyOnWrite();
                    builder5.built = false;
                }
                ((RouteLeg) builder5.instance).routeSegments = ProtoMessage.emptyProtobufList();
                // Each route segment gets the same treatment as its leg. When its drivingSession
                // has distance present (bit 256), the count is set to DELAY_NODATA and the
                // segment's drivingSession bit 1 is set; any other segment is added back as
                // copied.
                for (RouteSegment2 routeSegment2 : routeLeg.routeSegments) {
                    RouteSegment2.Builder createBuilder3 = (RouteSegment2.Builder) RouteSegment2.DEFAULT_INSTANCE.createBuilder(routeSegment2);
                    DrivingSession drivingSession6 = routeSegment2.drivingSession;
                    if (drivingSession6 == null) {
                        drivingSession6 = DrivingSession.defaultInstance;
                    }
                    if ((drivingSession6.flags & 256) != 0) {
                        DrivingSession drivingSession7 = routeSegment2.drivingSession;
                        if (drivingSession7 == null) {
                            drivingSession7 = DrivingSession.defaultInstance;
                        }
                        RoadSegmentDetails roadSegmentDetails4 = drivingSession7.distance;
                        if (roadSegmentDetails4 == null) {
                            roadSegmentDetails4 = RoadSegmentDetails.defaultInstance;
                        }
                        ProtoMessage.MessageLiteBuilder createBuilder4 = RoadSegmentDetails.defaultInstance.createBuilder(roadSegmentDetails4);
                        DelayType.Type type2 = DelayType.Type.DELAY_NODATA;
                        if (createBuilder4.built) {
                            createBuilder4.copyOnWrite();
                            createBuilder4.built = false;
                        }
                        RoadSegmentDetails roadSegmentDetails5 = (RoadSegmentDetails) createBuilder4.instance;
                        roadSegmentDetails5.count = type2.number;
                        roadSegmentDetails5.bitField0 |= 4;
                        DrivingSession drivingSession8 = routeSegment2.drivingSession;
                        if (drivingSession8 == null) {
                            drivingSession8 = DrivingSession.defaultInstance;
                        }
                        ProtoMessage.MessageLiteBuilder createBuilder5 = DrivingSession.defaultInstance.createBuilder(drivingSession8);
                        if (createBuilder5.built) {
                            createBuilder5.copyOnWrite();
                            createBuilder5.built = false;
                        }
                        DrivingSession drivingSession9 = (DrivingSession) createBuilder5.instance;
                        RoadSegmentDetails roadSegmentDetails6 = (RoadSegmentDetails) createBuilder4.buildPartial();
                        roadSegmentDetails6.getClass();
                        drivingSession9.distance = roadSegmentDetails6;
                        drivingSession9.flags |= 256;
                        if (createBuilder3.built) {
                            createBuilder3.copyOnWrite();
                            createBuilder3.built = false;
                        }
                        RouteSegment2 routeSegment22 = (RouteSegment2) createBuilder3.instance;
                        DrivingSession drivingSession10 = (DrivingSession) createBuilder5.buildPartial();
                        drivingSession10.getClass();
                        routeSegment22.drivingSession = drivingSession10;
                        routeSegment22.flags |= 1;
                    }
                    builder5.addRouteSegments(createBuilder3);
                }
            }
            // The leg is added back whether or not it was rewritten, so the number and order of
            // legs match the original.
            builder.addLegs(builder5);
        }
        // The rebuilt route is put back into a copy of the routeEdit (bit 1), which in turn goes
        // into a copy of the request (bit 1). All other request and routeEdit fields come through
        // as they were.
        TransitRouteProtos.RouteEdit routeEdit4 = directionsRequest.routeEdit;
        if (routeEdit4 == null) {
            routeEdit4 = TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE;
        }
        ProtoMessage.MessageLiteBuilder builder6 = (TransitRouteProtos.RouteEdit.Builder) TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE.createBuilder(routeEdit4);
        if (builder6.built) {
            builder6.copyOnWrite();
            builder6.built = false;
        }
        TransitRouteProtos.RouteEdit routeEdit5 = (TransitRouteProtos.RouteEdit) builder6.instance;
        TransitRouteProtos.Route2 route26 = (TransitRouteProtos.Route2) builder.buildPartial();
        route26.getClass();
        routeEdit5.route = route26;
        routeEdit5.bitField |= 1;
        ProtoMessage.MessageLiteBuilder builder7 = (TransitRouteProtos.DirectionsRequest.Builder) TransitRouteProtos.DirectionsRequest.DEFAULT_INSTANCE.createBuilder(directionsRequest);
        if (builder7.built) {
            builder7.copyOnWrite();
            builder7.built = false;
        }
        TransitRouteProtos.RouteEdit routeEdit6 = (TransitRouteProtos.RouteEdit) builder6.buildPartial();
        routeEdit6.getClass();
        ((TransitRouteProtos.DirectionsRequest) builder7.instance).routeEdit = routeEdit6;
        ((TransitRouteProtos.DirectionsRequest) builder7.instance).bitField0 |= 1;
        return (TransitRouteProtos.DirectionsRequest) builder7.buildPartial();
    }

    /**
     * Starts from the given snapshot and changes only what is supplied. A non-null routeList
     * replaces the source, the timestamp is always replaced, and the trip is rewritten only when a
     * trip state or location is given. Connection, category, index, label and enabled are carried
     * over. The snapshot must be non-null if a trip state or location is passed, because its trip
     * field is read directly.
     */
    public static SessionState.Snapshot updateRouteState(SessionState.Snapshot snapshot, long timestamp, RouteList routeList, SessionState.Trip.TripState tripState, Location location) {
        ProtoMessage.MessageLiteBuilder builder = (SessionState.Snapshot.Builder) SessionState.Snapshot.DEFAULT_INSTANCE.createBuilder(snapshot);
        if (routeList != null) {
            TransitRouteProtos.DirectionsRequest directionsRequest = LatLng2.toDirectionsRequest(routeList);
            // A route list that yields no directions aborts the whole update and returns null,
            // rather than a snapshot with an outdated source.
            if (directionsRequest == null) {
                return null;
            }
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            SessionState.Snapshot snapshot2 = (SessionState.Snapshot) builder.instance;
            directionsRequest.getClass();
            snapshot2.source = directionsRequest;
            snapshot2.flags |= 2;
        }
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        SessionState.Snapshot snapshot3 = (SessionState.Snapshot) builder.instance;
        snapshot3.flags |= 8;
        snapshot3.timestampMs = timestamp;
        // The existing trip is the starting point, so a missing argument keeps its old value. For
        // example, a null tripState with a new location keeps the old state and replaces only the
        // location.
        if (tripState != null || location != null) {
            SessionState.Trip trip2 = snapshot.trip;
            if (trip2 == null) {
                trip2 = SessionState.Trip.DEFAULT_INSTANCE;
            }
            SessionState.Trip.Builder builder2 = (SessionState.Trip.Builder) SessionState.Trip.DEFAULT_INSTANCE.createBuilder(trip2);
            if (tripState != null) {
                if (builder2.built) {
                    builder2.copyOnWrite();
                    builder2.built = false;
                }
                SessionState.Trip trip3 = (SessionState.Trip) builder2.instance;
                trip3.sequence = tripState.number;
                trip3.stateCode |= 1;
            }
            if (location != null) {
                ProtoMessage.MessageLiteBuilder createBuilder = LatLngProto.DEFAULT_INSTANCE.createBuilder();
                double latitude = location.getLatitude();
                if (createBuilder.built) {
                    createBuilder.copyOnWrite();
                    createBuilder.built = false;
                }
                LatLngProto latLngProto = (LatLngProto) createBuilder.instance;
                latLngProto.bitField0 |= 1;
                latLngProto.latitude = latitude;
                double longitude = location.getLongitude();
                if (createBuilder.built) {
                    createBuilder.copyOnWrite();
                    createBuilder.built = false;
                }
                LatLngProto latLngProto2 = (LatLngProto) createBuilder.instance;
                latLngProto2.bitField0 |= 2;
                latLngProto2.longitude = longitude;
                if (builder2.built) {
                    builder2.copyOnWrite();
                    builder2.built = false;
                }
                SessionState.Trip trip4 = (SessionState.Trip) builder2.instance;
                LatLngProto latLngProto3 = (LatLngProto) createBuilder.buildPartial();
                latLngProto3.getClass();
                trip4.timestamp = latLngProto3;
                trip4.stateCode |= 2;
            }
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            SessionState.Snapshot snapshot4 = (SessionState.Snapshot) builder.instance;
            // The trip builder is built only after both optional writes above, so the attached
            // trip includes whichever of them happened.
            SessionState.Trip trip5 = (SessionState.Trip) builder2.buildPartial();
            trip5.getClass();
            snapshot4.trip = trip5;
            snapshot4.flags |= 32;
        }
        return (SessionState.Snapshot) builder.buildPartial();
    }

    /**
     * The public entry point; it passes a null restore type to the private overload.
     */
    public static RouteModel toRouteResult(SessionState.Snapshot snapshot, Context context) {
        return toRouteResult(snapshot, context, null);
    }

    /**
     * Returns null for a null snapshot or for a plan with fewer than two waypoints. Any missing
     * sub-message (source, category, plan, trip settings, traffic options, connection) falls back
     * to its default instance, so absent fields produce default values instead of exceptions.
     */
    private static RouteModel toRouteResult(SessionState.Snapshot snapshot, Context context, RestoreType restoreType) {
        if (snapshot == null) {
            return null;
        }
        RouteModel routeModel = new RouteModel(snapshot.source == null ? TransitRouteProtos.DirectionsRequest.DEFAULT_INSTANCE : snapshot.source, snapshot.label);
        TransitRouteProtos.RouteNavigation routeNavigation = snapshot.category == null ? TransitRouteProtos.RouteNavigation.DEFAULT_INSTANCE : snapshot.category;
        TransitRouteProtos.TransitPlan transitPlan = routeNavigation.plan == null ? TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE : routeNavigation.plan;
        List list = transitPlan.waypoints;
        // A plan holding only one waypoint, for example only a destination, cannot form a route
        // and yields null.
        if (list.size() < 2) {
            return null;
        }
        Route3.RouteBuilder routeBuilder = new Route3.RouteBuilder();
        routeBuilder.route = routeModel;
        TransitRouteProtos.TripSettings tripSettings = transitPlan.tripSettings == null ? TransitRouteProtos.TripSettings.DEFAULT_INSTANCE : transitPlan.tripSettings;
        TrafficDisplayOptions trafficDisplayOptions = tripSettings.trafficOptions == null ? TrafficDisplayOptions.DEFAULT_INSTANCE : tripSettings.trafficOptions;
        // A mode number that TravelMode does not recognize gives null, and that case falls back to
        // MIXED.
        TravelMode forNumber = TravelMode.forNumber(trafficDisplayOptions.defaultMode);
        if (forNumber == null) {
            forNumber = TravelMode.MIXED;
        }
        routeBuilder.travelMode = forNumber;
        if (RestoreType.SAVE_THIS_ROUTE == null) {
            routeBuilder.locked = true;
        }
        // A successful route model supplies its own waypoints. Otherwise the waypoints come from
        // the stored plan's waypoint list.
        if (routeModel.isSuccess()) {
            routeBuilder.setWaypoints(WaypointConverter.buildWaypoints(routeModel, context));
        } else {
            routeBuilder.setWaypoints(WaypointConverter.buildWaypoints(list, context));
        }
        routeBuilder.setOptions(transitPlan.tripSettings == null ? TransitRouteProtos.TripSettings.DEFAULT_INSTANCE : transitPlan.tripSettings);
        SessionState.Connection connection = snapshot.connection == null ? SessionState.Connection.DEFAULT_INSTANCE : snapshot.connection;
        // timeMillis is read from the connection timestamp, which buildSavedRoute sets from the
        // route's own time, and routeIndex from the snapshot's index.
        routeBuilder.timeMillis = connection.timestampMs;
        routeBuilder.routeIndex = snapshot.index;
        return routeBuilder.build();
    }

    /**
     * Only builds the path under the app's cache directory; new File does not create the
     * directory.
     */
    public static File getSaveRouteIconsDir(Context context) {
        return new File(context.getCacheDir(), "save_this_route_icons");
    }

    /**
     * Builds the request stored as a snapshot's category. The plan gets the request routeEdit's
     * endPoint as its camera state (bit 1), falling back to the default instance, plus the trip
     * settings (bit 4) and one waypoint per location update. It is then wrapped in a
     * RouteNavigation with preferLive true (bit 16) and the plan (bit 1).
     */
    private static TransitRouteProtos.RouteNavigation buildRouteRequest(RouteList routeList) {
        // These conditions match the guard in buildRouteState; any other caller that breaks them
        // gets an exception from Preconditions.
        Preconditions.checkArgument(!routeList.getRoutes().isEmpty());
        Preconditions.checkArgument(routeList.isValid());
        LatLng2 latLng2 = Preconditions.checkNotNull(routeList.getRouteRequest());
        TransitRouteProtos.TransitPlan.Builder createBuilder = (TransitRouteProtos.TransitPlan.Builder) TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE.createBuilder();
        TransitRouteProtos.RouteEdit routeEdit = latLng2.request.routeEdit;
        CameraState cameraState = (routeEdit == null ? TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE : routeEdit).endPoint;
        if (cameraState == null) {
            cameraState = CameraState.DEFAULT_INSTANCE;
        }
        if (createBuilder.built) {
            createBuilder.copyOnWrite();
            createBuilder.built = false;
        }
        TransitRouteProtos.TransitPlan transitPlan = (TransitRouteProtos.TransitPlan) createBuilder.instance;
        cameraState.getClass();
        transitPlan.cameraState = cameraState;
        transitPlan.bitField |= 1;
        // Trip settings have no fallback. If they are null, the getClass check below throws
        // NullPointerException.
        TransitRouteProtos.TripSettings tripSettings = latLng2.tripSettings;
        if (createBuilder.built) {
            createBuilder.copyOnWrite();
            createBuilder.built = false;
        }
        TransitRouteProtos.TransitPlan transitPlan2 = (TransitRouteProtos.TransitPlan) createBuilder.instance;
        tripSettings.getClass();
        transitPlan2.tripSettings = tripSettings;
        transitPlan2.bitField |= 4;
        // Waypoints are appended in the order of the location updates. toRouteResult later needs
        // at least two of them to rebuild a route.
        for (LocationUpdate locationUpdate : latLng2.locationUpdates) {
            createBuilder.addWaypoints(convertStep(locationUpdate));
        }
        ProtoMessage.MessageLiteBuilder createBuilder2 = TransitRouteProtos.RouteNavigation.DEFAULT_INSTANCE.createBuilder();
        if (createBuilder2.built) {
            createBuilder2.copyOnWrite();
            createBuilder2.built = false;
        }
        TransitRouteProtos.RouteNavigation routeNavigation = (TransitRouteProtos.RouteNavigation) createBuilder2.instance;
        routeNavigation.preferLive = true;
        routeNavigation.bitField0 |= 16;
        if (createBuilder2.built) {
            createBuilder2.copyOnWrite();
            createBuilder2.built = false;
        }
        TransitRouteProtos.RouteNavigation routeNavigation2 = (TransitRouteProtos.RouteNavigation) createBuilder2.instance;
        TransitRouteProtos.TransitPlan transitPlan3 = (TransitRouteProtos.TransitPlan) createBuilder.buildPartial();
        transitPlan3.getClass();
        routeNavigation2.plan = transitPlan3;
        routeNavigation2.bitField0 |= 1;
        return (TransitRouteProtos.RouteNavigation) createBuilder2.buildPartial();
    }

    /**
     * When the update has a location, returns a copy of its PlaceQuery with that location written
     * in and marked with bit 4. Otherwise the update's PlaceQuery is returned as is. For an update
     * with a location point, the query's other fields are kept and only the location is replaced.
     */
    private static PlaceQuery convertStep(LocationUpdate locationUpdate) {
        PlaceQuery placeQuery = locationUpdate.getPlaceQuery();
        LatLngPoint latLngPoint = locationUpdate.location;
        if (latLngPoint != null) {
            ProtoMessage.MessageLiteBuilder createBuilder = PlaceQuery.DEFAULT_INSTANCE.createBuilder(placeQuery);
            LatLngProto proto = latLngPoint.toProto();
            if (createBuilder.built) {
                createBuilder.copyOnWrite();
                createBuilder.built = false;
            }
            PlaceQuery placeQuery2 = (PlaceQuery) createBuilder.instance;
            proto.getClass();
            placeQuery2.location = proto;
            placeQuery2.flags |= 4;
            return (PlaceQuery) createBuilder.buildPartial();
        }
        return placeQuery;
    }
}
