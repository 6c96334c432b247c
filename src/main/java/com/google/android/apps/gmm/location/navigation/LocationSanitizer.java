/*
 * Cleans up raw location fixes before navigation uses them. filter first rejects a fix outright
 * through isValid and checkSatellites, then copies it into a builder and runs a fixed series of
 * steps that adjust accuracy and remove speed or bearing values it cannot believe. State carried
 * from one fix to the next, namely satellite data from onSatelliteUpdate, the flags for bearing
 * and accuracy seen, and the previous output, shapes how later fixes are handled, and reset clears
 * it. Each drop or change is counted against the z.G metric using a LocationProcessingEvent code.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.metrics2.z;
import com.google.android.libraries.navigation.internal.zx.b;

public class LocationSanitizer {

    private final com.google.android.libraries.navigation.internal.tj.a clock;
    /**
     * Accuracy given to fixes that have none of their own in normalizeAccuracy: the config's b()
     * value plus the fixed offset set in the constructor.
     */
    private final float minAccuracy;
    private final q config;
    private final c metricsProvider;
    /**
     * Indicates whether a non-zero satellite count was seen.
     */
    private boolean satellitesSeen = false;
    /**
     * Indicates whether at least three satellites have been seen.
     */
    private boolean hasEnoughSatellites = false;
    /**
     * Last number of satellites seen.
     */
    private int satelliteCount = -1;
    /**
     * Last satellite seen timestamp.
     */
    private long lastSatelliteTime = 0;
    /**
     * Indicates whether a non-zero bearing was seen.
     */
    private boolean bearingSeen;
    /**
     * Indicates whether a non-zero accuracy was yet seen.
     */
    private boolean accuracySeen;
    /**
     * Hint passed on to each location builder.
     */
    private boolean bearingHint = false;
    /**
     * Last location returned by the sanitizer.
     */
    private g_2 lastLocation;

    static {
        b.a("com/google/android/apps/gmm/location/navigation/e");
    }

    /**
     * Constructs a new sanitizer.
     */
    public LocationSanitizer(e_2 configSettings, com.google.android.libraries.navigation.internal.tj.a clock2, c localStats) {
        this.config = configSettings.g();
        this.clock = clock2;
        this.metricsProvider = localStats;
        // reset runs here as well, so a new sanitizer starts in the same state as one that was
        // reset, with lastSatelliteTime at -1 rather than the field's initial 0.
        reset();
        this.minAccuracy = ((float) this.config.b()) + 0.123456f;
    }

    /**
     * Scales the accuracy if satellites values are available.
     */
    private final void scaleAccuracy(g_2.c builder) {
        int satellites;
        // Runs only while no positive accuracy has been seen in isValid. From then on accuracy is
        // never rescaled. satellites is builder.i() minus 3, and a negative result skips the
        // scaling.
        if (!this.accuracySeen && builder.h() && !builder.j() && (satellites = builder.i() - 3) >= 0) {
            float fullScale = (float) this.config.a_5.w;
            if (fullScale > 8.0f) {
                float range = fullScale - 8.0f;
                // The factor runs 1.0, 0.75, 0.5, 0.25 and 0.125 for satellites = 0 to 4, and 0
                // above that, and the result is 8 plus the truncated factor times range. For
                // example, with config.a_5.w = 40 the range is 32, and builder.i() = 4 gives
                // satellites = 1 and 8 + 24 = 32. Seven or more gives exactly 8.
                builder.a((float) (8.0f + ((float) ((int) (((satellites != 0 ? satellites != 1 ? satellites != 2 ? satellites != 3 ? satellites != 4 ? 0.0f : 0.125f : 0.25f : 0.5f : 0.75f : 1.0f) * range))))));
            }
        }
    }

    /**
     * Checks the satellite count agreement across potentially multiple sources.
     *
     * @return true if the satellite count data is believable, false if invalid.
     */
    private boolean checkSatellites(g_2.c builder, g_2 location) {
        boolean valid;
        if (builder.h()) {
            return true;
        }
        builder.f();
        int usedInFix = -1;
        // The count from the fix's extras wins over the last satellite report only when it is
        // larger. A fix without the key leaves usedInFix at -1, and then no count is set unless a
        // report exists.
        if (location.getExtras() != null && location.getExtras().containsKey("satellites")) {
            usedInFix = location.getExtras().getInt("satellites");
            this.lastSatelliteTime = this.clock.d();
        }
        int sats2 = Math.max(usedInFix, this.satelliteCount);
        if (sats2 >= 0) {
            builder.a(sats2);
        }
        // A count of zero or less is believed only while no satellite has ever been reported. Once
        // satellitesSeen has latched, such fixes are rejected.
        if (builder.i() <= 0 && !builder.j()) {
            if (!this.satellitesSeen) {
                valid = true;
            } else {
                valid = false;
            }
            return valid;
        } else if (this.clock.d() - this.lastSatelliteTime > 2000) {
            return false;
        } else {
            // The same latch idea applies: fewer than 3 is accepted only until some report has
            // shown at least 3 satellites.
            if (builder.i() < 3 && !builder.j()) {
                if (!this.hasEnoughSatellites) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            }
        }
        return true;
    }

    private final void normalizeAccuracy(g_2.c builder) {
        // A usable value is scaled by config.c() and raised to at least 4. Without one, the fixed
        // minAccuracy is used and the fix is counted as FAKED_ACCURACY.
        if (builder.v && builder.a != 0.0f) {
            builder.a(Math.max(4.0f, this.config.c() * builder.a));
        } else {
            builder.a(this.minAccuracy);
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.FAKED_ACCURACY.code);
        }
        // A missing or zero j is marked NaN, and a present one is raised to at least 1, so 0.3
        // becomes 1.0. The k field follows the same rule just below.
        if (!builder.a() || builder.j == 0.0f) {
            builder.j = Float.NaN;
        } else {
            builder.j = Math.max(1.0f, builder.j);
        }
        if (builder.b() && builder.k != 0.0f) {
            builder.k = Math.max(1.0f, builder.k);
        } else {
            builder.k = Float.NaN;
        }
    }

    private final void applyMinAccuracy(g_2.c builder) {
        // Raises the accuracy value to config.a_5.w only when every listed condition holds, and
        // hasEnoughSatellites is the first of them. This runs after normalizeAccuracy, so it can
        // override the floor of 4 set there.
        if (!this.hasEnoughSatellites || !builder.h() || builder.i() >= this.config.a_5.v || !(builder.a < ((float) this.config.a_5.w)) || builder.j()) {
            return;
        }
        builder.a((float) this.config.a_5.w);
    }

    private final void dropUnreasonableSpeed(g_2.c builder) {
        // Values above 100 are removed instead of clamped.
        if (builder.y && builder.i > 100.0f) {
            builder.e();
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.REMOVED_UNREASONABLE_SPEED.code);
        }
    }

    private final void dropZeroBearing(g_2.c builder) {
        // Once a single nonzero bearing appears, bearingSeen latches until reset. Before that,
        // every fix loses its bearing, because a stream that has only ever shown 0 is not
        // believed.
        if (!this.bearingSeen && builder.x && builder.c != 0.0f) {
            this.bearingSeen = true;
        }
        if (!this.bearingSeen) {
            builder.d();
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.REMOVED_ALWAYS_ZERO_BEARING.code);
        }
    }

    private final void dropSpeedlessBearing(g_2.c builder) {
        // Runs after dropUnreasonableSpeed, so a fix whose speed was just removed also loses its
        // bearing here.
        if (!builder.y && builder.x) {
            builder.d();
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.REMOVED_SPEEDLESS_BEARING.code);
        }
    }

    private final void dropRepeatedSpeedBearing(g_2.c builder) {
        boolean repeatedSpeed;
        boolean repeatedBearing;
        g_2 gmmLocation;
        g_2 gmmLocation2;
        // A speed of 0 never counts as repeated, but a bearing of 0 does. Both speed and bearing
        // must match the previous output before either one is removed.
        if (!builder.y || (gmmLocation = this.lastLocation) == null || !gmmLocation.hasSpeed() || builder.i == 0.0f || builder.i != this.lastLocation.getSpeed()) {
            repeatedSpeed = false;
        } else {
            repeatedSpeed = true;
        }
        if (!builder.x || (gmmLocation2 = this.lastLocation) == null || !gmmLocation2.hasBearing() || builder.c != this.lastLocation.getBearing()) {
            repeatedBearing = false;
        } else {
            repeatedBearing = true;
        }
        if (repeatedSpeed && repeatedBearing) {
            builder.e();
            builder.d();
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.REMOVED_REPEATED_SPEED_BEARING.code);
        }
    }

    private static void normalizeBearing(g_2.c builder) {
        if (builder.x && (builder.c < 0.0f || builder.c >= 360.0f)) {
            // Wraps the bearing into the range 0 to 360 using the fractional part of bearing/360.
            // For example, -90 gives -0.25, minus the floor of -1 is 0.75, which becomes 270. A
            // bearing of 450 gives 1.25 - 1 = 0.25, which becomes 90.
            builder.b((float) (((double) (builder.c / 360.0f)) - Math.floor((double) (builder.c / 360.0f))) * 360.0f);
        }
    }

    public g_2 filter(g_2 location) {
        if (location == null) {
            return null;
        }
        if (!isValid(location)) {
            return null;
        }
        // The builder is a copy, and every later step changes only the copy, never the caller's
        // location.
        g_2.c update = new g_2.c().a((Location) location);
        update.b(this.bearingHint);
        if (!checkSatellites(update, location)) {
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_INVALID_SATELLITES.code);
            return null;
        }
        // The order matters. Scaling comes before normalizeAccuracy, whose floor applyMinAccuracy
        // may then raise. Speed is cleaned before the bearing checks that depend on it. Bearing is
        // normalized last, after any removal.
        scaleAccuracy(update);
        normalizeAccuracy(update);
        applyMinAccuracy(update);
        dropUnreasonableSpeed(update);
        dropZeroBearing(update);
        dropSpeedlessBearing(update);
        dropRepeatedSpeedBearing(update);
        normalizeBearing(update);
        g_2 newLocation = update.g();
        // Only accepted fixes become lastLocation, so a rejected fix never takes part in the
        // repeat comparison.
        this.lastLocation = newLocation;
        return newLocation;
    }

    /**
     * Resets the sanitizer state.
     */
    protected final void reset() {
        this.satelliteCount = -1;
        this.satellitesSeen = false;
        this.hasEnoughSatellites = false;
        this.lastSatelliteTime = -1;
        this.accuracySeen = false;
        this.bearingSeen = false;
        this.lastLocation = null;
    }

    /**
     * satelliteCount is overwritten, but the two satellite flags only ever turn on here. A later
     * report with fewer satellites does not clear them; only reset does.
     */
    protected final void onSatelliteUpdate(int numSeen, int numUsedInFix, boolean bearingHint2) {
        boolean seen;
        this.satelliteCount = numSeen;
        if (numSeen > 0 || numUsedInFix > 0) {
            seen = true;
        } else {
            seen = false;
        }
        this.satellitesSeen |= seen;
        this.hasEnoughSatellites |= this.satelliteCount >= 3;
        this.bearingHint = bearingHint2;
        this.lastSatelliteTime = this.clock.d();
    }

    protected final boolean isValid(g_2 location) {
        // The checks run in order and the first failure decides which drop event is logged: speed
        // outside 0 to 510, accuracy over 1000, altitude outside -10000 to 18000, latitude or
        // longitude out of range, and then exactly (0, 0).
        if (location.hasSpeed() && (location.getSpeed() > 510.0f || location.getSpeed() < 0.0f)) {
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_HUGE_SPEED.code);
            return false;
        } else if (!(location.hasAccuracy() && location.getAccuracy() > 1000.0f)) {
            if (!(location.hasAltitude() && (location.getAltitude() < -10000.0d || location.getAltitude() > 18000.0d))) {
                if (Math.abs(location.getLatitude()) > 90.0d || Math.abs(location.getLongitude()) > 180.0d) {
                    ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_BAD_LAT_LNG.code);
                    return false;
                } else if (location.getLatitude() == 0.0d && location.getLongitude() == 0.0d) {
                    ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_ZERO_LAT_LNG.code);
                    return false;
                } else {
                    // This check also latches accuracySeen, which stops scaleAccuracy. After the
                    // first positive accuracy, a fix reporting exactly 0 accuracy is dropped,
                    // while a fix with no accuracy at all still passes.
                    if (!this.accuracySeen && location.hasAccuracy() && location.getAccuracy() > 0.0f) {
                        this.accuracySeen = true;
                    }
                    if (!this.accuracySeen || !location.hasAccuracy() || location.getAccuracy() != 0.0f) {
                        return true;
                    }
                    ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_ZERO_ACCURACY.code);
                    return false;
                }
            } else {
                ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_BAD_ALTITUDE.code);
                return false;
            }
        } else {
            ((ai) this.metricsProvider.a(z.G)).a(LocationProcessingEvent.DROPPED_HUGE_UNCERTAINTY.code);
            return false;
        }
    }
}
