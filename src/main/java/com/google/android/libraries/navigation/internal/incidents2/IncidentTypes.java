/*
 * Translates incident types into Priority values, routing-proto incident types and reporting
 * types, and assembles IncidentProto.Incident messages. The static block fills three enum-keyed
 * tables once, when the class loads. buildIncident reads reportTypes to choose the proto type.
 * mapIncidentType uses no table and switches on the enum's declared position instead.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.afm.MapMetrics;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.navevents2.LocationProto;
import com.google.android.libraries.navigation.internal.reporting.ReportedIncidentType;
import com.google.android.libraries.navigation.internal.routing2.IncidentProto;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.cg;
import com.google.android.libraries.navigation.internal.zv.ia;

import java.util.EnumMap;

public final class IncidentTypes {
    /**
     * Maps each listed type to a PRIMARY_ Priority value; INCIDENT_CHECKPOINT has no entry, so
     * looking it up returns null.
     */
    private static final EnumMap<IncidentType, SerializableNumbered> primaryIcons;
    /**
     * Public and mutable: the static block puts one Priority per type, including
     * INCIDENT_CHECKPOINT, and callers can still add or remove entries. INCIDENT_OTHER,
     * INCIDENT_JAM and INCIDENT_SUSPECTED_JAM all share Priority.JAM, as their PRIMARY_
     * counterparts do in primaryIcons.
     */
    public static final EnumMap<IncidentType, SerializableNumbered> icons = ia.a(IncidentType.class);
    /**
     * Pairs each IncidentType with the IncidentProto.Incident.Type of the same name; buildIncident
     * reads it and falls back to INCIDENT_OTHER for any type without an entry.
     */
    public static final cg<IncidentType, IncidentProto.Incident.Type> reportTypes = cg.a(IncidentType.class, IncidentProto.Incident.Type.class);

    static {
        // Runs once at class load, before any static method here can run, so reportTypes is
        // complete before buildIncident reads it. A type that is left out of a put sequence has no
        // entry at all, not a default value.
        EnumMap<IncidentType, SerializableNumbered> map = ia.a(IncidentType.class);
        primaryIcons = map;
        map.put(IncidentType.INCIDENT_ACCIDENT, Priority.PRIMARY_ACCIDENT);
        primaryIcons.put(IncidentType.INCIDENT_CONSTRUCTION, Priority.PRIMARY_CONSTRUCTION);
        primaryIcons.put(IncidentType.INCIDENT_OTHER, Priority.PRIMARY_JAM);
        primaryIcons.put(IncidentType.INCIDENT_ROAD_CLOSED, Priority.PRIMARY_ROAD_CLOSED);
        primaryIcons.put(IncidentType.INCIDENT_JAM, Priority.PRIMARY_JAM);
        primaryIcons.put(IncidentType.INCIDENT_SPEED_CAMERA, Priority.PRIMARY_SPEED_CAMERA);
        primaryIcons.put(IncidentType.INCIDENT_SPEED_TRAP, Priority.PRIMARY_SPEED_TRAP);
        primaryIcons.put(IncidentType.INCIDENT_SUSPECTED_JAM, Priority.PRIMARY_JAM);
        primaryIcons.put(IncidentType.INCIDENT_SUSPECTED_CLOSURE, Priority.PRIMARY_SUSPECTED_CLOSURE);
        primaryIcons.put(IncidentType.INCIDENT_LANE_CLOSURE, Priority.PRIMARY_LANE_CLOSURE);
        primaryIcons.put(IncidentType.INCIDENT_STALLED_VEHICLE, Priority.PRIMARY_STALLED_VEHICLE);
        primaryIcons.put(IncidentType.INCIDENT_OBJECT_ON_ROAD, Priority.PRIMARY_OBJECT_ON_ROAD);
        primaryIcons.put(IncidentType.INCIDENT_ICE, Priority.PRIMARY_ICE);
        primaryIcons.put(IncidentType.INCIDENT_SNOW, Priority.PRIMARY_SNOW);
        primaryIcons.put(IncidentType.INCIDENT_FOG, Priority.PRIMARY_FOG);
        primaryIcons.put(IncidentType.INCIDENT_FLOOD, Priority.PRIMARY_FLOOD);
        // Same keys as primaryIcons plus INCIDENT_CHECKPOINT, mapped to the non-primary Priority
        // variants.
        icons.put(IncidentType.INCIDENT_ACCIDENT, Priority.ACCIDENT);
        icons.put(IncidentType.INCIDENT_CONSTRUCTION, Priority.CONSTRUCTION);
        icons.put(IncidentType.INCIDENT_OTHER, Priority.JAM);
        icons.put(IncidentType.INCIDENT_ROAD_CLOSED, Priority.ROAD_CLOSED);
        icons.put(IncidentType.INCIDENT_JAM, Priority.JAM);
        icons.put(IncidentType.INCIDENT_SPEED_CAMERA, Priority.SPEED_CAMERA);
        icons.put(IncidentType.INCIDENT_SPEED_TRAP, Priority.SPEED_TRAP);
        icons.put(IncidentType.INCIDENT_SUSPECTED_JAM, Priority.JAM);
        icons.put(IncidentType.INCIDENT_SUSPECTED_CLOSURE, Priority.SUSPECTED_CLOSURE);
        icons.put(IncidentType.INCIDENT_LANE_CLOSURE, Priority.LANE_CLOSURE);
        icons.put(IncidentType.INCIDENT_STALLED_VEHICLE, Priority.STALLED_VEHICLE);
        icons.put(IncidentType.INCIDENT_OBJECT_ON_ROAD, Priority.OBJECT_ON_ROAD);
        icons.put(IncidentType.INCIDENT_ICE, Priority.ICE);
        icons.put(IncidentType.INCIDENT_SNOW, Priority.SNOW);
        icons.put(IncidentType.INCIDENT_FOG, Priority.FOG);
        icons.put(IncidentType.INCIDENT_FLOOD, Priority.FLOOD);
        icons.put(IncidentType.INCIDENT_CHECKPOINT, Priority.CHECKPOINT);
        // A new IncidentType also needs a put here, or buildIncident will label it INCIDENT_OTHER
        // without any error.
        reportTypes.put(IncidentType.INCIDENT_ACCIDENT, IncidentProto.Incident.Type.INCIDENT_ACCIDENT);
        reportTypes.put(IncidentType.INCIDENT_CONSTRUCTION, IncidentProto.Incident.Type.INCIDENT_CONSTRUCTION);
        reportTypes.put(IncidentType.INCIDENT_OTHER, IncidentProto.Incident.Type.INCIDENT_OTHER);
        reportTypes.put(IncidentType.INCIDENT_ROAD_CLOSED, IncidentProto.Incident.Type.INCIDENT_ROAD_CLOSED);
        reportTypes.put(IncidentType.INCIDENT_JAM, IncidentProto.Incident.Type.INCIDENT_JAM);
        reportTypes.put(IncidentType.INCIDENT_SPEED_TRAP, IncidentProto.Incident.Type.INCIDENT_SPEED_TRAP);
        reportTypes.put(IncidentType.INCIDENT_SPEED_CAMERA, IncidentProto.Incident.Type.INCIDENT_SPEED_CAMERA);
        reportTypes.put(IncidentType.INCIDENT_SUSPECTED_JAM, IncidentProto.Incident.Type.INCIDENT_SUSPECTED_JAM);
        reportTypes.put(IncidentType.INCIDENT_SUSPECTED_CLOSURE, IncidentProto.Incident.Type.INCIDENT_SUSPECTED_CLOSURE);
        reportTypes.put(IncidentType.INCIDENT_LANE_CLOSURE, IncidentProto.Incident.Type.INCIDENT_LANE_CLOSURE);
        reportTypes.put(IncidentType.INCIDENT_STALLED_VEHICLE, IncidentProto.Incident.Type.INCIDENT_STALLED_VEHICLE);
        reportTypes.put(IncidentType.INCIDENT_OBJECT_ON_ROAD, IncidentProto.Incident.Type.INCIDENT_OBJECT_ON_ROAD);
        reportTypes.put(IncidentType.INCIDENT_ICE, IncidentProto.Incident.Type.INCIDENT_ICE);
        reportTypes.put(IncidentType.INCIDENT_SNOW, IncidentProto.Incident.Type.INCIDENT_SNOW);
        reportTypes.put(IncidentType.INCIDENT_FOG, IncidentProto.Incident.Type.INCIDENT_FOG);
        reportTypes.put(IncidentType.INCIDENT_FLOOD, IncidentProto.Incident.Type.INCIDENT_FLOOD);
        reportTypes.put(IncidentType.INCIDENT_CHECKPOINT, IncidentProto.Incident.Type.INCIDENT_CHECKPOINT);
    }

    /**
     * Picks a ReportedIncidentType by the argument's ordinal, not by its name. Reordering or
     * inserting IncidentType constants therefore shifts which result each constant gets. A null
     * argument throws NullPointerException at ordinal().
     */
    public static ReportedIncidentType mapIncidentType(IncidentType incidentType) {
        switch (incidentType.ordinal()) {
            case 0:
                return ReportedIncidentType.INCIDENT_ROAD_CLOSED;
            case 1:
                return ReportedIncidentType.INCIDENT_CRASH;
            case 2:
                return ReportedIncidentType.INCIDENT_CONSTRUCTION;
            // Case 3 shares the default branch, so the constant at ordinal 3 reports as unknown,
            // as does any ordinal above 15. The later cases still match, because the order of case
            // labels does not affect matching.
            case 3:
            default:
                return ReportedIncidentType.UNKNOWN_INCIDENT_TYPE;
            case 4:
                return ReportedIncidentType.INCIDENT_MOBILE_CAMERA;
            case 5:
                return ReportedIncidentType.INCIDENT_FIXED_CAMERA;
            case 6:
                return ReportedIncidentType.INCIDENT_SUSPECTED_JAM;
            case 7:
                return ReportedIncidentType.INCIDENT_SPEED_LIMIT;
            case 8:
                return ReportedIncidentType.INCIDENT_SUSPECTED_CLOSURE;
            case 9:
                return ReportedIncidentType.INCIDENT_LANE_CLOSURE;
            case 10:
                return ReportedIncidentType.INCIDENT_STALLED_VEHICLE;
            case 11:
                return ReportedIncidentType.INCIDENT_OBJECT_ON_ROAD;
            case 12:
                return ReportedIncidentType.INCIDENT_ICE;
            case 13:
                return ReportedIncidentType.INCIDENT_SNOW;
            case 14:
                return ReportedIncidentType.INCIDENT_FOG;
            case 15:
                return ReportedIncidentType.INCIDENT_FLOOD;
        }
    }

    /**
     * Builds an Incident by writing one field at a time on a builder taken from the default
     * instance, then returns builder.t() cast back to Incident. The points are stored as the
     * offsets returned by toOffset(). startPoint, endPoint, the four strings and location must be
     * non-null, because toOffset() and getClass() throw NullPointerException on null before
     * anything is returned.
     */
    public static IncidentProto.Incident buildIncident(long id, IncidentType incidentType, LatLngPoint startPoint, LatLngPoint endPoint, int startIndex, int endIndex, String primaryText, String secondaryText, String tertiaryText, String description, LocationProto location) {
        ak.a(incidentType);
        ak.a(startPoint);
        ak.a(endPoint);
        MapMetrics.Offset startOffset = startPoint.toOffset();
        MapMetrics.Offset endOffset = endPoint.toOffset();
        // A type with no put in the static block comes back null here and is replaced rather than
        // failing.
        IncidentProto.Incident.Type type = reportTypes.get(incidentType);
        if (type == null) {
            type = IncidentProto.Incident.Type.INCIDENT_OTHER;
        }
        // Every field write below follows the same check of builder.c_3, which calls builder.p()
        // and clears the flag before builder.b_4 is cast and written. A new field should copy this
        // pattern and go before builder.t().
        at.b builder = IncidentProto.Incident.DEFAULT_INSTANCE.s();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withId = (IncidentProto.Incident) builder.b_4;
        // Each field sets its own bit in bitField0: id 1, type 2, start point 4, end point 8,
        // start index 16, end index 32, description 64, primary text 512, secondary text 1024,
        // tertiary text 2048, location 8192. Bits 128, 256 and 4096 are never set here.
        withId.bitField0 |= 1;
        withId.id = id;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withType = (IncidentProto.Incident) builder.b_4;
        // Stores the enum's number, not the enum object.
        withType.type = type.number;
        withType.bitField0 |= 2;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withStart = (IncidentProto.Incident) builder.b_4;
        // getClass() is called only for its NullPointerException on null; its result is discarded.
        startOffset.getClass();
        withStart.startPoint = startOffset;
        withStart.bitField0 |= 4;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withEnd = (IncidentProto.Incident) builder.b_4;
        endOffset.getClass();
        withEnd.endPoint = endOffset;
        withEnd.bitField0 |= 8;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withStartIndex = (IncidentProto.Incident) builder.b_4;
        withStartIndex.bitField0 |= 16;
        withStartIndex.startIndex = startIndex;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withEndIndex = (IncidentProto.Incident) builder.b_4;
        withEndIndex.bitField0 |= 32;
        withEndIndex.endIndex = endIndex;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withPrimaryText = (IncidentProto.Incident) builder.b_4;
        primaryText.getClass();
        withPrimaryText.bitField0 |= 512;
        withPrimaryText.primaryText = primaryText;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withSecondaryText = (IncidentProto.Incident) builder.b_4;
        secondaryText.getClass();
        withSecondaryText.bitField0 |= 1024;
        withSecondaryText.secondaryText = secondaryText;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        // Description is written before tertiary text; the order does not matter, because each
        // write touches its own field and its own bit.
        IncidentProto.Incident withDescription = (IncidentProto.Incident) builder.b_4;
        description.getClass();
        withDescription.bitField0 |= 64;
        withDescription.description = description;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withTertiaryText = (IncidentProto.Incident) builder.b_4;
        tertiaryText.getClass();
        withTertiaryText.bitField0 |= 2048;
        withTertiaryText.tertiaryText = tertiaryText;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        IncidentProto.Incident withLocation = (IncidentProto.Incident) builder.b_4;
        location.getClass();
        withLocation.location = location;
        withLocation.bitField0 |= 8192;
        return (IncidentProto.Incident) (at) builder.t();
    }
}
