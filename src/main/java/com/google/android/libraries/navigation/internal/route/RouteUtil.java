/*
 * Static helpers that rework route data. They drop skipped location updates, merge two route legs
 * into one, and splice a place lookup's location and steps into update and fix arrays. Every
 * message edit follows one pattern. A builder comes from a(at.g_2.e, null) and is seeded with
 * a(message). Before each direct write to its b_4, a set c_3 flag makes the code call p() and
 * clear the flag. Then t() gives the built message. A null nested message is read as its
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.geo.LatLngProto;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.LookupDetails;
import com.google.android.libraries.navigation.internal.navevents2.PlaceLookup;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.navevents2.PlaceStatus;
import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails;
import com.google.android.libraries.navigation.internal.navevents2.RouteDetails;
import com.google.android.libraries.navigation.internal.navevents2.RouteLeg;
import com.google.android.libraries.navigation.internal.navevents2.RouteSegment2;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zv.kb;

public final class RouteUtil {
    public static LocationUpdate[] removeSkipped(LocationUpdate[] locations) {
        // This works in two passes, count and then copy, so the result array has exactly the
        // needed size and keeps the input order. For example, 5 updates with 2 skipped give a
        // 3-element array, and an empty input gives an empty array.
        int skippedCount = 0;

        for (LocationUpdate location : locations) {
            if (location.skipped) {
                skippedCount++;
            }
        }

        LocationUpdate[] result = new LocationUpdate[locations.length - skippedCount];
        int index = 0;

        for (LocationUpdate location : locations) {
            if (!location.skipped) {
                result[index++] = location;
            }
        }

        return result;
    }

    // Appends the second leg's segments, switched to walking, to the first leg and sums both legs' session totals.
    public static RouteLegInfo mergeLegs(RouteLeg first, RouteLeg second) {
        // The builder is seeded from the first leg, so its segments stay in front and each segment
        // of the second leg is appended after them.
        RouteLeg.Builder builder = (RouteLeg.Builder) first.a(at.g_2.e, null);
        builder.a(first);

        for (RouteSegment2 segment : second.segments) {
            RouteSegment2.Builder segmentBuilder = (RouteSegment2.Builder) segment.a(at.g_2.e, null);
            segmentBuilder.a(segment);

            DrivingSession segmentSession = segment.session == null ? DrivingSession.defaultInstance
                    : segment.session;
            DrivingSession.Builder walkingSession = (DrivingSession.Builder) segmentSession.a(at.g_2.e, null);
            walkingSession.a(segmentSession);
            TravelMode walk = TravelMode.WALK;

            // This same c_3 check comes before every direct write to a builder's b_4 in this
            // method.
            if (walkingSession.c_3) {
                walkingSession.p();
                walkingSession.c_3 = false;
            }

            DrivingSession walkingInstance = (DrivingSession) walkingSession.b_4;
            // Bit 1 of the session flags is set along with the walking travel mode value.
            walkingInstance.travelMode = walk.value;
            walkingInstance.flags |= 1;

            if (segmentBuilder.c_3) {
                segmentBuilder.p();
                segmentBuilder.c_3 = false;
            }

            RouteSegment2 updatedSegment = (RouteSegment2) segmentBuilder.b_4;
            DrivingSession builtSession = (DrivingSession) walkingSession.t();
            // getClass() throws NullPointerException if the built message is null, before it is
            // stored.
            builtSession.getClass();
            updatedSegment.session = builtSession;
            updatedSegment.flags |= 1;

            builder.addSegment((RouteSegment2) segmentBuilder.t());
        }

        DrivingSession firstSession = first.session == null ? DrivingSession.defaultInstance
                : first.session;
        DrivingSession secondSession = second.session == null ? DrivingSession.defaultInstance
                : second.session;

        DrivingSession.Builder sessionBuilder = (DrivingSession.Builder) firstSession.a(at.g_2.e, null);
        sessionBuilder.a(firstSession);
        DistanceSetting.Builder distanceSettingBuilder = (DistanceSetting.Builder) DistanceSetting.DEFAULT_INSTANCE.s();

        // The two session distances are summed as ints, for example 1200 + 800 = 2000. A missing
        // position counts as DistanceSetting.DEFAULT_INSTANCE, and a sum beyond the int range
        // wraps.
        int summedDistance = (firstSession.position == null ? DistanceSetting.DEFAULT_INSTANCE : firstSession.position).distance +
                (secondSession.position == null ? DistanceSetting.DEFAULT_INSTANCE : secondSession.position).distance;

        if (distanceSettingBuilder.c_3) {
            distanceSettingBuilder.p();
            distanceSettingBuilder.c_3 = false;
        }

        DistanceSetting distanceSetting = (DistanceSetting) distanceSettingBuilder.b_4;
        distanceSetting.bitField0 |= 1;
        distanceSetting.distance = summedDistance;

        if (sessionBuilder.c_3) {
            sessionBuilder.p();
            sessionBuilder.c_3 = false;
        }

        DrivingSession session = (DrivingSession) sessionBuilder.b_4;
        DistanceSetting builtDistance = (DistanceSetting) distanceSettingBuilder.t();
        builtDistance.getClass();
        session.position = builtDistance;
        // Flag bit 4 marks the position as set; below, bit 8 marks the location and bit 256 the
        // distance details.
        session.flags |= 4;

        LatLngProto.Builder locationBuilder = (LatLngProto.Builder) LatLngProto.DEFAULT_INSTANCE.s();

        // The location values of both sessions are summed in the same way as the distances.
        int summedValue = (firstSession.location == null ? LatLngProto.DEFAULT_INSTANCE : firstSession.location).value +
                (secondSession.location == null ? LatLngProto.DEFAULT_INSTANCE : secondSession.location).value;

        if (locationBuilder.c_3) {
            locationBuilder.p();
            locationBuilder.c_3 = false;
        }

        LatLngProto location = (LatLngProto) locationBuilder.b_4;
        location.bitField0 |= 1;
        location.value = summedValue;

        if (sessionBuilder.c_3) {
            sessionBuilder.p();
            sessionBuilder.c_3 = false;
        }

        session = (DrivingSession) sessionBuilder.b_4;
        LatLngProto builtLocation = (LatLngProto) locationBuilder.t();
        builtLocation.getClass();
        session.location = builtLocation;
        session.flags |= 8;

        // These are the distance details of the first leg's session, copied into sessionBuilder.
        // The default instance is used when they are null.
        RoadSegmentDetails sessionDetails = ((DrivingSession) sessionBuilder.b_4).distance;
        if (sessionDetails == null) {
            sessionDetails = RoadSegmentDetails.DEFAULT_INSTANCE;
        }
        RoadSegmentDetails.RoadSegmentDetailsBuilder segmentDetailsBuilder = (RoadSegmentDetails.RoadSegmentDetailsBuilder) sessionDetails.a(
                at.g_2.e, null);
        segmentDetailsBuilder.a(sessionDetails);

        // The start point is shifted only when bit 1 of the details' flags is set. It is moved by
        // the second session's location value; for example, a start of 50 plus a second location
        // of 30 gives 80.
        if ((((RoadSegmentDetails) segmentDetailsBuilder.b_4).flags & 1) != 0) {
            LatLngProto.Builder startBuilder = (LatLngProto.Builder) LatLngProto.DEFAULT_INSTANCE.s();

            LatLngProto currentStart = ((RoadSegmentDetails) segmentDetailsBuilder.b_4).startPoint;
            int startSum = (currentStart == null ? LatLngProto.DEFAULT_INSTANCE
                    : currentStart).value +
                    (secondSession.location == null ? LatLngProto.DEFAULT_INSTANCE
                            : secondSession.location).value;

            if (startBuilder.c_3) {
                startBuilder.p();
                startBuilder.c_3 = false;
            }

            LatLngProto startPoint = (LatLngProto) startBuilder.b_4;
            startPoint.bitField0 |= 1;
            startPoint.value = startSum;

            if (segmentDetailsBuilder.c_3) {
                segmentDetailsBuilder.p();
                segmentDetailsBuilder.c_3 = false;
            }

            RoadSegmentDetails segmentDetails = (RoadSegmentDetails) segmentDetailsBuilder.b_4;
            LatLngProto builtStartPoint = (LatLngProto) startBuilder.t();
            builtStartPoint.getClass();
            segmentDetails.startPoint = builtStartPoint;
            segmentDetails.flags |= 1;

            if (sessionBuilder.c_3) {
                sessionBuilder.p();
                sessionBuilder.c_3 = false;
            }

            session = (DrivingSession) sessionBuilder.b_4;
            RoadSegmentDetails builtSegmentDetails = (RoadSegmentDetails) segmentDetailsBuilder.t();
            builtSegmentDetails.getClass();
            session.distance = builtSegmentDetails;
            session.flags |= 256;
        }

        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        RouteLeg routeLeg = (RouteLeg) builder.b_4;
        // The combined session replaces the leg's session, with flag 16. The built leg is then
        // wrapped in a RouteLegInfo.
        DrivingSession builtSession = (DrivingSession) sessionBuilder.t();
        builtSession.getClass();
        routeLeg.session = builtSession;
        routeLeg.flags |= 16;

        RouteLeg builtLeg = (RouteLeg) builder.t();
        return new RouteLegInfo(builtLeg);
    }

    // Inserts the lookup's place before the final update when the lookup status carries one.
    public static LocationUpdate[] insertLookupLocation(LocationUpdate[] originalUpdates, PlaceLookup lookup) {
        LookupDetails details = lookup.target == null ? LookupDetails.DEFAULT_INSTANCE : lookup.target;
        PlaceStatus status = details.status == null ? PlaceStatus.DEFAULT_INSTANCE : details.status;

        // With bit 1 of the status sequence clear, the same array comes back unchanged and nothing
        // is copied.
        if ((status.sequence & 1) == 0) {
            return originalUpdates;
        }

        // Every update but the last is copied, then the query location is put second to last and
        // the original last update is put at the end. For example, [A, B, C] becomes [A, B, Q, C].
        // An empty input makes the copy length -1, so arraycopy throws.
        LocationUpdate[] updatedLocations = new LocationUpdate[originalUpdates.length + 1];
        System.arraycopy(originalUpdates, 0, updatedLocations, 0, originalUpdates.length - 1);

        details = lookup.target == null ? LookupDetails.DEFAULT_INSTANCE : lookup.target;
        status = details.status == null ? PlaceStatus.DEFAULT_INSTANCE : details.status;

        PlaceQuery query = status.query == null ? PlaceQuery.DEFAULT_INSTANCE : status.query;
        updatedLocations[updatedLocations.length - 2] = LocationUpdate.fromPlaceQuery(query);
        updatedLocations[updatedLocations.length - 1] = originalUpdates[originalUpdates.length - 1];

        return updatedLocations;
    }

    public static LocationFix[] appendLookupSteps(LocationFix[] locationFixes, PlaceLookup lookup, LocationUpdate transportedUpdate) {
        // The base offset is the current fix count, and the last distance is the final fix's
        // index. locationFixes must be non-empty, or reading its last element throws.
        return kb.a(locationFixes,
                createLookupSteps(lookup, transportedUpdate, locationFixes.length, locationFixes[locationFixes.length - 1].index),
                LocationFix.class);
    }

    private static LocationFix[] createLookupSteps(PlaceLookup lookup, LocationUpdate transportedUpdate, int baseOffset,
                                                   int lastDistanceTraveled) {
        LookupDetails details = lookup.target == null ? LookupDetails.DEFAULT_INSTANCE : lookup.target;
        RouteLegInfo leg = new RouteLegInfo(details.leg == null ? RouteLeg.DEFAULT_INSTANCE : details.leg);

        // A lookup leg with no steps adds nothing.
        if (leg.steps.length == 0) {
            return new LocationFix[0];
        }

        LocationUpdate[] updates = new LocationUpdate[2];

        details = lookup.target == null ? LookupDetails.DEFAULT_INSTANCE : lookup.target;
        PlaceStatus status = details.status == null ? PlaceStatus.DEFAULT_INSTANCE : details.status;
        PlaceQuery query = status.query == null ? PlaceQuery.DEFAULT_INSTANCE : status.query;

        // The step factory gets two updates: the query location first and transportedUpdate
        // second.
        updates[0] = LocationUpdate.fromPlaceQuery(query);
        updates[1] = transportedUpdate;

        LegStep[] steps = leg.steps;
        details = lookup.target == null ? LookupDetails.DEFAULT_INSTANCE : lookup.target;
        RouteDetails routeDetails = details.details == null ? RouteDetails.DEFAULT_INSTANCE : details.details;
        LabelPath path = LabelPath.fromProto(routeDetails);

        // The new steps begin one past the last fix's index; for example, a last index of 41 gives
        // 42.
        return RouteStepFactory.createStepsWithOffsets(steps, path, updates, baseOffset, lastDistanceTraveled + 1);
    }
}
