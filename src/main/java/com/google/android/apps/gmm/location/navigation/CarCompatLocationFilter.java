/*
 * Adjusts the location stream for specific connected head units before handing it to the base
 * filter. onCarInfoChanged sets per-car flags from make, model, module and version: clear the
 * bearing, drop every location, or drop locations near one fixed coordinate. It also replaces the
 * sensor flags for one model. filter applies those flags, runs the base filter on a rebuilt
 * location and, when the sensor flags allow it, sends the raw speed to the listener if the base
 * filter's output has none.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.vehicle2.f_2;
import com.google.android.libraries.navigation.internal.vehicle2.j_2;
import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zx.b;

public class CarCompatLocationFilter extends BaseLocationFilter {
    // Head unit software versions whose locations are dropped entirely.
    private static final ew<String> BLOCKED_MAZDA_VERSIONS;
    /**
     * Each flag below is reset on every car info change and then set again only if the new car
     * matches.
     */
    private boolean clearBearing = false;
    private d listener;
    private boolean dropAllLocations = false;
    private int sensorFlags = 0;
    private boolean dropPlaceholderLocation = false;

    static {
        b.a("com/google/android/apps/gmm/location/navigation/j");
        BLOCKED_MAZDA_VERSIONS = ew.a("70.00.021", "70.00.100", "70.00.120", "70.00.200");
    }

    public CarCompatLocationFilter(com.google.android.libraries.navigation.internal.ne.e_2 configSettings, com.google.android.libraries.navigation.internal.tj.a clock, c sessionRecorder) {
        super(configSettings, clock, sessionRecorder);
    }

    /**
     * reset() and the cleared flags keep one car's quirks from carrying over to the next;
     * sensorFlags is always replaced by the reported value before any override.
     */
    public void onCarInfoChanged(j_2 carInfo) {
        reset();
        this.clearBearing = false;
        this.dropAllLocations = false;
        this.dropPlaceholderLocation = false;
        this.sensorFlags = carInfo.g;
        if (carInfo.a) {
            String make = carInfo.b;
            String model = carInfo.c;
            String version = carInfo.f;
            String module = carInfo.e;
            // No quirk applies unless make, model and version are all present; module and year may
            // be null because they are only compared through equals on a literal.
            if (make != null && model != null && version != null) {
                if (make.equals("Audi") && model.startsWith("37") && (version.startsWith("CLU6_MCM_AU_NAR") || version.startsWith("CLU7_MCM_AU_NAR"))) {
                    this.clearBearing = true;
                }
                // The override applies only when the car reported no sensor flags at all, so
                // reported flags are never replaced.
                if ("HYUNDAI".equals(make) && "TUCSON".equals(model) && "1.0".equals(version) && this.sensorFlags == 0) {
                    this.sensorFlags = 177;
                }
                if ("Mazda".equals(make) && "Connectivity Master Unit".equals(module) && BLOCKED_MAZDA_VERSIONS.contains(version)) {
                    this.dropAllLocations = true;
                }
                if ("Volkswagen".equals(make) && "MIB3".equals(module) && "2020".equals(carInfo.d)) {
                    this.dropPlaceholderLocation = true;
                }
            }
        }
    }

    /**
     * Satellite counts from the car are forwarded with false as the third argument.
     */
    public final void onPositionUpdate(f_2 satelliteStatus) {
        onSatelliteUpdate(satelliteStatus.a, satelliteStatus.b, false);
    }

    /**
     * Drops null and invalid locations and, when dropAllLocations is set, every location.
     * Otherwise the result comes from super.filter and may still be null.
     */
    @Override // com.google.android.apps.gmm.location.navigation.BaseLocationFilter
    public g_2 filter(g_2 location) {
        if (location == null) {
            return null;
        }
        if (!isValid(location)) {
            return null;
        }
        if (this.dropAllLocations) {
            return null;
        }
        // Locations at one fixed coordinate are dropped for the affected head units.
        if (!this.dropPlaceholderLocation || Math.abs(location.getLatitude() - 52.432109d) >= 0.01d || Math.abs(location.getLongitude() - 10.797449d) >= 0.01d) {
            // The base filter sees this rebuilt location, not the input, so the bearing can be
            // cleared without touching the caller's object.
            g_2.c builder = new g_2.c().a((Location) location);
            if (this.clearBearing) {
                builder.d();
            }
            g_2 output = super.filter(builder.g());
            int i = this.sensorFlags;
            // Needs bit 128 plus at least one of bits 64 or 16 (80 = 64 + 16). For example, 177 =
            // 128 + 32 + 16 + 1 passes.
            if ((i & 128) != 0 && (i & 80) != 0) {
                boolean deliverSpeed = false;
                if (location.hasSpeed()) {
                    // Speed is sent separately only when the input had one but the filtered output
                    // was dropped or lost it.
                    if (output == null || !output.hasSpeed()) {
                        deliverSpeed = true;
                    }
                }
                if (deliverSpeed) {
                    d observer = this.listener;
                    if (observer != null) {
                        // The event carries the input's h field, the raw speed, and an accuracy
                        // that grows linearly with speed.
                        observer.a(new com.google.android.libraries.navigation.internal.eg.h_2(location.h, location.getSpeed(), com.google.android.libraries.navigation.internal.ef.c.b * location.getSpeed() + com.google.android.libraries.navigation.internal.ef.c.a * 2.0d));
                    }
                }
            }
            return output;
        }
        return null;
    }

    public final void setListener(d listener) {
        aq.LOCATION_DISPATCHER.a(true);
        this.listener = listener;
    }
}
