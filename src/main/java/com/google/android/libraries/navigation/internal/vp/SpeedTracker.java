/*
 * Gathers location-quality statistics and a distance total during navigation, then writes them
 * into a RouteOptions builder. onRawLocation records the provider of every raw fix. For fixes from
 * precise providers it also tracks reported accuracy and how far each fix lands from the point
 * predicted from the previous fix's speed and bearing. onLocation takes processed fixes, measures
 * their offset from the last raw fix and adds up the distance travelled. addTo reads all of this
 * state at once, together with a location source chosen from the recorded providers.
 */
package com.google.android.libraries.navigation.internal.vp;

import android.location.Location;

import com.google.android.libraries.navigation.internal.navproto.FloatStatistics;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.diagnostics2.FloatStatisticsTracker;
import com.google.android.libraries.navigation.internal.zv.do_;
import com.google.android.libraries.navigation.internal.zv.jl;

public class SpeedTracker {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vp/a");
    /**
     * Receives the provider name of every non-null raw fix, whether or not that provider is
     * precise.
     */
    public final jl<String> recentProviders = do_.b(3);
    private final FloatStatisticsTracker rawOffsetTracker = new FloatStatisticsTracker();
    private final FloatStatisticsTracker accuracyTracker = new FloatStatisticsTracker();
    private final FloatStatisticsTracker predictionErrorTracker = new FloatStatisticsTracker();
    private double distanceTraveled;
    /**
     * Last raw fix from gps or fused; fixes from other providers never replace it.
     */
    private Location lastRawLocation;
    private GmmLocation lastLocation;

    private static boolean isPreciseProvider(String str) {
        return "gps".equals(str) || "fused".equals(str);
    }

    private static boolean isValidLocation(GmmLocation gmmLocation) {
        return gmmLocation != null && gmmLocation.isValid();
    }

    // Moves the location along its bearing by the distance its speed covers in the given seconds.
    private static Location extrapolate(Location location, float seconds) {
        // Degrees to radians.
        double bearing = location.getBearing() * 0.017453292519943295d;
        double distance = location.getSpeed() * seconds;
        // 2.0015115070354454E7 is half of the earth's circumference in meters.
        double latitudeOffset = Math.cos(bearing) * distance * 180.0d / 2.0015115070354454E7d;
        // A parallel shrinks by the cosine of the latitude. At 60 degrees, 100 m due east gives
        // about 0.0018 degrees of longitude.
        double halfParallel = Math.cos(location.getLatitude() * 0.017453292519943295d) * 2.0015115070354454E7d;
        double longitudeOffset = distance * Math.sin(bearing) * 180.0d / halfParallel;
        return new GmmLocation.Builder().setLatLng(location.getLatitude() + latitudeOffset, location.getLongitude() + longitudeOffset).build();
    }

    final synchronized void onRawLocation(Location location) {
        if (location == null) {
            return;
        }
        this.recentProviders.add(location.getProvider());
        if (!isPreciseProvider(location.getProvider())) {
            return;
        }
        Location location2 = this.lastRawLocation;
        if (location2 != null && location2.hasSpeed() && this.lastRawLocation.hasBearing()) {
            long time = this.lastRawLocation.getTime();
            // Projects the previous fix forward by the time gap, with negative gaps clamped to
            // zero. At 10 m/s and 2000 ms apart, it is moved 20 m; the error is the new fix's
            // distance from that point.
            Location predicted = extrapolate(this.lastRawLocation, Math.max(0.0f, ((float) (location.getTime() - time)) / 1000.0f));
            this.predictionErrorTracker.add(location.distanceTo(predicted));
        }
        if (location.hasAccuracy()) {
            this.accuracyTracker.add(location.getAccuracy());
        }
        // Stored after the prediction, so each fix is compared with the one before it.
        this.lastRawLocation = location;
    }

    final void onLocation(GmmLocation gmmLocation) {
        if (!isValidLocation(gmmLocation)) {
            return;
        }
        Location rawLocation = this.lastRawLocation;
        if (rawLocation != null) {
            // Offset between the processed fix and the latest raw precise fix, if there has been
            // one.
            this.rawOffsetTracker.add(rawLocation.distanceTo(gmmLocation));
        }
        GmmLocation gmmLocation2 = this.lastLocation;
        if (gmmLocation2 != null) {
            long previousTime = gmmLocation2.timeMillis;
            // Integrates speed over the time gap when the speed is present and reliable and time
            // has moved forward. For example, 15 m/s over 4000 ms adds 60 m. Otherwise it adds the
            // straight-line distance between the two fixes.
            if (gmmLocation.hasSpeed() && gmmLocation.timeMillis > previousTime && !gmmLocation.hasUnreliableSpeed()) {
                this.distanceTraveled += (gmmLocation.getSpeed() * (gmmLocation.timeMillis - previousTime)) / 1000.0d;
            } else {
                this.distanceTraveled += gmmLocation2.distanceTo(gmmLocation);
            }
        }
        this.lastLocation = gmmLocation;
    }

    private final synchronized RouteOptions.LocationSource getLocationSource() {
        if (this.recentProviders.isEmpty()) {
            return null;
        }
        // Picks one name from the recorded providers, ordered by a StringComparator bound to this
        // tracker. Only network, gps and fused map to a source; any other name gives null, as does
        // an empty record.
        String str = (String) new StringComparator(this).b().a(this.recentProviders.d());
        if ("network".equals(str)) {
            return RouteOptions.LocationSource.NETWORK;
        }
        if ("gps".equals(str)) {
            return RouteOptions.LocationSource.GPS;
        }
        if ("fused".equals(str)) {
            return RouteOptions.LocationSource.FUSED;
        }
        return null;
    }

    public void addTo(RouteOptions.Builder builder) {
        RouteOptions.LocationSource source = getLocationSource();
        // The location source is written only when one is known; the three statistics below are
        // always written, each with its presence bit.
        if (source != null) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            RouteOptions routeOptions = (RouteOptions) builder.b_4;
            routeOptions.locationSource = source.number;
            routeOptions.bitField1 |= 2;
        }
        FloatStatistics proto = this.rawOffsetTracker.toProto();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions routeOptions2 = (RouteOptions) builder.b_4;
        // Calling getClass() throws NullPointerException if the tracker returned null, before the
        // field is set.
        proto.getClass();
        routeOptions2.rawOffsetStats = proto;
        routeOptions2.bitField1 |= 4;
        FloatStatistics proto2 = this.accuracyTracker.toProto();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions routeOptions3 = (RouteOptions) builder.b_4;
        proto2.getClass();
        routeOptions3.accuracyStats = proto2;
        routeOptions3.bitField1 |= 8;
        FloatStatistics proto3 = this.predictionErrorTracker.toProto();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions routeOptions4 = (RouteOptions) builder.b_4;
        proto3.getClass();
        routeOptions4.predictionErrorStats = proto3;
        routeOptions4.bitField1 |= 16;
        // Truncated to whole metres; for example, 1234.9 becomes 1234.
        int i = (int) this.distanceTraveled;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions routeOptions5 = (RouteOptions) builder.b_4;
        routeOptions5.bitField0 |= 262144;
        routeOptions5.distanceTraveledMeters = i;
    }
}
