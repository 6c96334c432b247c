/*
 * Collects place data from LocationUpdate objects and turns it into a Placemark. mergeFrom hands
 * each update to the nested RequestProtoBuilder, which keeps a title, subtitle, location, level
 * ids, a path message and a fastest flag. build then asks it for a RouteConfig through buildProto
 * and passes that, together with the outer builder's own fields, into the Placemark constructor.
 * Several mergeFrom calls may come before build: subtitle and fastest are replaced on every call,
 * title, location and path only when the update supplies them, and level ids accumulate.
 */
package com.google.android.libraries.navigation.internal.places.result;

import com.google.android.apps.gmm.map.api.model.FeatureId;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.dashboard.DashboardViewModel;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.protos.NavigationProtos;
import com.google.android.libraries.navigation.internal.upcoming.UpcomingDashState;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NavRequestBuilder {

    public static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ar/d");
    private final RequestProtoBuilder optionsBuilder = new RequestProtoBuilder();
    private final Placeholder2 sentinel = new Placeholder2();

    /**
     * Of these fields, build passes defaultEnabled, routeEntries, travelMode, locale, userAgent,
     * tags, extras and resolution to Placemark; nothing in this class changes them, so build
     * always passes these initial values.
     */
    private boolean defaultEnabled = true;
    private boolean useTraffic = false;
    private boolean avoidHighways = false;
    private boolean avoidFerries = false;
    private boolean avoidTolls = false;
    private boolean simulated = false;
    private boolean alternatives = false;
    private boolean sendReport = false;
    private boolean debugMode = false;

    private boolean verbose = false;

    private boolean finished = false;

    private boolean hasOverride = false;

    private dy<NavigationProtos.StatusReply> routeEntries = dy.g();
    private SerializableNumbered travelMode = Placemark.DEFAULT_SOURCE;
    private String locale = "";
    private String userAgent = "";
    private Set<String> tags = new LinkedHashSet<>();
    private List<Object> extras = new ArrayList<>();
    private int resolution = Placemark.WheelchairStateValues.UNKNOWN;
    private DashboardViewModel callback = null;

    private static final class Placeholder2 {
        Placeholder2() {}
    }

    /**
     * Returns this for chaining; a null update leaves all state unchanged because the nested
     * mergeFrom returns at once.
     */
    public final NavRequestBuilder mergeFrom(LocationUpdate locationUpdate) {
        optionsBuilder.mergeFrom(locationUpdate);
        return (NavRequestBuilder) this;
    }

    /**
     * Runs buildProto on every call, so the RouteConfig reflects all merges made so far; every
     * other constructor argument is a fixed null, false or 0.
     */
    public final Placemark build() {
        return new Placemark(optionsBuilder.buildProto(), null, null, false, defaultEnabled, false, false, false, routeEntries, false, false, false, false, null, null, travelMode, locale, userAgent, null, null, tags, null, false, null, extras, false, false, 0, null, null, null, null, null, false, resolution, false, false, false, false, null, null);
    }

    /**
     * Holds merged place data between mergeFrom and buildProto; null fields and empty collections
     * are left out of the RouteConfig it produces.
     */
    private static final class RequestProtoBuilder {

        private boolean enabled = false;

        private GeoPoint location;

        private boolean fastest = false;
        private final List<NavigationProtos.RouteConfig.Waypoint2> stepBuilders = new ArrayList<>();
        private final List<String> labels = new ArrayList<>();

        /**
         * A LinkedHashSet keeps level ids in first-seen order and drops duplicates by equals, so
         * merging the same level twice adds it to the RouteConfig only once.
         */
        private final Set<LevelId> extensions = new LinkedHashSet<>();

        private UpcomingDashState pathProto;

        private boolean dirty = false;

        private String title;

        private String subtitle;

        RequestProtoBuilder() {}

        /**
         * Null level ids are skipped, so extensions never holds null and buildProto can call
         * toLevelProto on every entry.
         */
        private RequestProtoBuilder addStep(LevelId levelId) {
            if (levelId != null) {
                extensions.add(levelId);
            }
            return this;
        }

        final RequestProtoBuilder mergeFrom(LocationUpdate locationUpdate) {
            if (locationUpdate == null) {
                return this;
            }
            // title is replaced only for a valid feature id; an invalid one keeps the title from
            // an earlier merge.
            if (FeatureId.isValid(locationUpdate.featureId)) {
                title = locationUpdate.featureId.toText();
            }
            if (locationUpdate.hasLatLng()) {
                setLocation(locationUpdate.latLng);
            }
            if (locationUpdate.hasLevelId()) {
                addStep(locationUpdate.levelId);
            }
            // subtitle is replaced on every call, with text when present and otherwise with
            // getDisplayText(true), so a later update can overwrite an earlier subtitle.
            if (locationUpdate.hasText()) {
                subtitle = locationUpdate.text;
            } else {
                subtitle = locationUpdate.getDisplayText(true);
            }
            String path;
            // The path takes text when ai.a returns true for getDisplayText(false), and
            // getDisplayText(true) otherwise.
            if (ai.a(locationUpdate.getDisplayText(false))) {
                path = locationUpdate.text;
            } else {
                path = locationUpdate.getDisplayText(true);
            }
            // A null path leaves any earlier pathProto in place; otherwise bit 1 of bitField0 is
            // set with the path and the built UpcomingDashState replaces the old one.
            if (path != null) {
                at.b builder = (UpcomingDashState.Builder) UpcomingDashState.DEFAULT_INSTANCE.s();
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                UpcomingDashState proto = (UpcomingDashState) builder.b_4;
                if (path == null) {
                    throw new NullPointerException();
                }
                proto.bitField0 = 1 | proto.bitField0;
                proto.path = path;
                pathProto = (UpcomingDashState) (at) builder.t();
            }
            // fastest is copied unconditionally, so the last merged update decides it.
            fastest = locationUpdate.fastestRoute;
            return this;
        }

        /**
         * Writes longitude then latitude, ORing 2 and then 1 into precision, so a point passing
         * through here ends with both bits set; a null point keeps the previous location.
         */
        private RequestProtoBuilder setLocation(LatLngPoint point) {
            if (point == null) {
                return this;
            }
            at.b geoBuilder = (GeoPoint.Builder) GeoPoint.DEFAULT_INSTANCE.s();
            double lng = point.longitude;
            if (geoBuilder.c_3) {
                geoBuilder.p();
                geoBuilder.c_3 = false;
            }
            GeoPoint geo = (GeoPoint) geoBuilder.b_4;
            geo.precision |= 2;
            geo.longitude = lng;
            double lat = point.latitude;
            if (geoBuilder.c_3) {
                geoBuilder.p();
                geoBuilder.c_3 = false;
            }
            GeoPoint geo2 = (GeoPoint) geoBuilder.b_4;
            geo2.precision |= 1;
            geo2.latitude = lat;
            location = (GeoPoint) (at) geoBuilder.t();
            return this;
        }

        /**
         * Sets each RouteConfig field only when its source is present: subtitle with bit 16 and
         * title with bit 4 of bitField0, location with bit 1, fastest with bit 1 of bitField1 only
         * when true, and path with 1024 in bitField2; for example a merge with only text and a
         * point yields bits 16 and 1.
         */
        final NavigationProtos.RouteConfig buildProto() {
            NavigationProtos.RouteConfig.Builder cfgBuilder = (NavigationProtos.RouteConfig.Builder) NavigationProtos.RouteConfig.DEFAULT_INSTANCE.s();
            if (subtitle != null) {
                String sub = subtitle;
                if (cfgBuilder.c_3) {
                    cfgBuilder.p();
                    cfgBuilder.c_3 = false;
                }
                NavigationProtos.RouteConfig cfg = (NavigationProtos.RouteConfig) cfgBuilder.b_4;
                if (sub == null) {
                    throw new NullPointerException();
                }
                cfg.bitField0 |= 16;
                cfg.subtitle = sub;
            }
            if (title != null) {
                String t = title;
                if (cfgBuilder.c_3) {
                    cfgBuilder.p();
                    cfgBuilder.c_3 = false;
                }
                NavigationProtos.RouteConfig cfg = (NavigationProtos.RouteConfig) cfgBuilder.b_4;
                if (t == null) {
                    throw new NullPointerException();
                }
                cfg.bitField0 |= 4;
                cfg.title = t;
            }
            boolean fastFlag = fastest;
            if (fastFlag) {
                if (cfgBuilder.c_3) {
                    cfgBuilder.p();
                    cfgBuilder.c_3 = false;
                }
                NavigationProtos.RouteConfig cfg = (NavigationProtos.RouteConfig) cfgBuilder.b_4;
                cfg.bitField1 |= 1;
                cfg.fastest = fastFlag;
            }
            GeoPoint loc = location;
            if (loc != null) {
                if (cfgBuilder.c_3) {
                    cfgBuilder.p();
                    cfgBuilder.c_3 = false;
                }
                NavigationProtos.RouteConfig cfg = (NavigationProtos.RouteConfig) cfgBuilder.b_4;
                if (loc == null) {
                    throw new NullPointerException();
                }
                cfg.location = loc;
                cfg.bitField0 |= 1;
            }
            // Adds one level per distinct LevelId in the order it was first merged; with no levels
            // merged, none are added.
            for (LevelId levelId : extensions) {
                cfgBuilder.addLevel(levelId.toLevelProto());
            }
            if (pathProto != null) {
                UpcomingDashState pPath = pathProto;
                if (cfgBuilder.c_3) {
                    cfgBuilder.p();
                    cfgBuilder.c_3 = false;
                }
                NavigationProtos.RouteConfig cfg = (NavigationProtos.RouteConfig) cfgBuilder.b_4;
                if (pPath == null) {
                    throw new NullPointerException();
                }
                cfg.path = pPath;
                cfg.bitField2 |= 1024;
            }
            // Labels and waypoints are added only when their lists are non-empty, so an empty list
            // adds nothing to the message.
            if (!labels.isEmpty()) {
                cfgBuilder.addAllLabels(labels);
            }
            if (!stepBuilders.isEmpty()) {
                cfgBuilder.addAllWaypoints(stepBuilders);
            }
            // A missing step falls back to RouteStep.DEFAULT_INSTANCE, so the calls that follow
            // never receive null.
            at step = ((NavigationProtos.RouteConfig) cfgBuilder.b_4).step;
            if (step == null) {
                step = NavigationProtos.RouteStep.DEFAULT_INSTANCE;
            }
            at.b stepBuilder = (at.b) step.a(at.g_2.e, null);
            stepBuilder.a(step);
            // The merged step builder is only cast, never used further.
            NavigationProtos.RouteStep.Builder routeStepBuilder = (NavigationProtos.RouteStep.Builder) stepBuilder;
            return (NavigationProtos.RouteConfig) (at) cfgBuilder.t();
        }
    }
}
