/*
 * Keeps a fused heading estimate in degrees, -1 when unknown, together with its error, built from
 * a location fix's bearing and a compass reading on each update. Fresh bearings from a moving fix,
 * and reliable compass bearings within 15 degrees, are blended into the previous heading. When
 * neither is good enough, it extrapolates by the compass rate of turn and lets the error grow.
 * With nothing usable left it resets to unknown. heading and headingError are public for callers
 * to read after update.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import android.location.Location;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.locationevents.CompassReading;
import com.google.android.libraries.navigation.internal.orientation.MathUtils;

import java.util.concurrent.TimeUnit;

public final class HeadingSmoother {
    public float heading = -1.0f;
    public float headingError = Float.MAX_VALUE;
    private long lastUpdateTime = Long.MIN_VALUE;
    private long anchorTime = Long.MIN_VALUE;

    /** Fuses the location bearing with the compass reading, falling back to dead reckoning on the rate of turn. */
    public final void update(long nowMillis, GmmLocation gmmLocation, CompassReading compassReading) {
        float locationBearing;
        float locationError;
        long locationTime;
        if (gmmLocation != null) {
            long fixTime = gmmLocation.elapsedRealtimeNanos;
            // timeDrift charges 1.5 degrees per 1000 units that the fix time lags nowMillis, e.g.
            // a lag of 4000 gives 6; a lag of 10000 or more fails the 15-degree check.
            locationError = timeDrift(nowMillis, fixTime == 0L ? gmmLocation.relativeTimeNanos : fixTime);
            if (locationError < 15.0f && isValidBearing(gmmLocation)) {
                locationBearing = gmmLocation.getBearing();
                locationTime = fixTime == 0L ? gmmLocation.relativeTimeNanos : fixTime;
                // Slower movement adds more error, one radian over the speed in degrees: speed 10
                // adds about 5.7, speed 2 about 28.6.
                locationError += (float) Math.toDegrees(1.0d / gmmLocation.getSpeed());
            } else {
                locationTime = Long.MIN_VALUE;
                locationError = Float.MAX_VALUE;
                locationBearing = -1.0f;
            }
        } else {
            locationBearing = -1.0f;
            locationTime = Long.MIN_VALUE;
            locationError = Float.MAX_VALUE;
        }
        // A missing compass reading, one with accuracy Float.MAX_VALUE, or one with zero rate of
        // turn leaves only the location bearing.
        if (compassReading == null || compassReading.getAccuracy() == Float.MAX_VALUE || compassReading.getRateOfTurn() == 0.0f) {
            // With no usable bearing either, the estimate is cleared to unknown.
            if (locationError > 15.0f) {
                this.heading = -1.0f;
                this.headingError = Float.MAX_VALUE;
                this.lastUpdateTime = Long.MIN_VALUE;
                return;
            }
            this.heading = blendAngle(this.heading, locationBearing, 0.9f);
            this.headingError = locationError;
            this.lastUpdateTime = nowMillis;
            return;
        }
        if (this.anchorTime == Long.MIN_VALUE || nowMillis - this.anchorTime > 5000) {
            this.anchorTime = nowMillis;
        }
        if (compassReading.isReliable() && compassReading.getAccuracy() <= 15.0f) {
            this.heading = blendAngle(this.heading, compassReading.getBearing(), 0.9f);
            this.headingError = compassReading.getAccuracy();
            this.lastUpdateTime = nowMillis;
        } else if (locationError <= 15.0f) {
            // Dead-reckons from the fix: bearing minus rate of turn times elapsed over 1000, e.g.
            // bearing 90, rate 10 and 2000 after the fix gives 70.
            this.heading = blendAngle(this.heading, locationBearing + (((-compassReading.getRateOfTurn()) * (nowMillis - locationTime)) / 1000.0f), 0.9f);
            this.headingError = locationError;
            this.lastUpdateTime = nowMillis;
        } else if (this.heading != -1.0f && this.headingError != Float.MAX_VALUE) {
            // A turn rate above 100 in magnitude is too fast to extrapolate, so the estimate is
            // dropped.
            if (Math.abs(compassReading.getRateOfTurn()) > 100.0f) {
                this.heading = -1.0f;
                this.headingError = Float.MAX_VALUE;
                this.lastUpdateTime = Long.MIN_VALUE;
                return;
            }
            this.heading = blendAngle(this.heading, this.heading + (((-compassReading.getRateOfTurn()) * (nowMillis - this.lastUpdateTime)) / 1000.0f), 0.1f);
            // Error grows by 0.25 per 1000 since the last update, e.g. 4000 adds 1.
            this.headingError += (nowMillis - this.lastUpdateTime) * 0.00025f;
            this.lastUpdateTime = nowMillis;
        }
    }

    /** Weighted average of two angles, taking the shorter way around the circle. */
    private static float blendAngle(float current, float target, float weight) {
        // A negative current value means no estimate yet, so the target is taken as is.
        if (current < 0.0f) {
            return target;
        }
        if (Math.abs(target - current) < 180.0f) {
            return (weight * current) + ((1.0f - weight) * target);
        }
        if (target > current) {
            return MathUtils.wrapAngle((weight * current) + ((1.0f - weight) * (target - 360.0f)), 0.0f, 360.0f);
        }
        // E.g. current 350, target 10, weight 0.9: 0.9 × (−10) + 0.1 × 10 = −8, wrapped to 352.
        return MathUtils.wrapAngle((weight * (current - 360.0f)) + ((1.0f - weight) * target), 0.0f, 360.0f);
    }

    private static float timeDrift(long nowMillis, long fixTime) {
        return (1.5f * ((float) Math.max(0L, nowMillis - fixTime))) / ((float) TimeUnit.SECONDS.toMillis(1L));
    }

    private static boolean isValidBearing(Location location) {
        // Also rejects a bearing of exactly 0 and any non-positive speed, which keeps the 1/speed
        // error term in update finite.
        return (location == null || !location.hasBearing() || !location.hasSpeed() || location.getSpeed() <= 0.0f || location.getBearing() <= 0.0f || location.getBearing() > 360.0f) ? false : true;
    }
}
