/*
 * Tracks a turn rate from orientation readings and forwards it to a listener at most about once
 * every 950 ms. onVehicleInfo decides whether readings are used at all: only for one exact
 * connected unit, whose rate is then sign-inverted. onOrientation stores each reading in degrees
 * with the clock time and tries a delivery. Changing connection state or the disabled flag stops
 * stale or unwanted rates from going out.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.observations.f_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

public class HeadingTracker {
    /**
     * Every delivered rate reports this fixed accuracy of 5.
     */
    private static double turnRateAccuracy;
    /**
     * NaN until the first reading; hasTurnRate, not this value, controls whether anything is sent.
     */
    private float turnRate = Float.NaN;
    private boolean hasTurnRate;
    private d listener;
    private final com.google.android.libraries.navigation.internal.tj.a clock;
    private long lastDeliveredTime;
    private boolean carConnected;
    private boolean disabled;
    private boolean invertTurnRate;
    private boolean gyroSupported;
    private long lastUpdateTime;

    static {
        b.a("com/google/android/apps/gmm/location/navigation/l");
        turnRateAccuracy = 5.0d;
    }

    public HeadingTracker(com.google.android.libraries.navigation.internal.tj.a clock) {
        this.clock = ak.a(clock);
    }

    // Delivers the turn rate at most about once per second.
    private final void deliverTurnRate() {
        aq.LOCATION_DISPATCHER.a(true);
        // For example, readings at 1000, 1500 and 1960 ms with nothing delivered since 0 give
        // deliveries at 1000 and 1960, because 1500 - 1000 = 500 is under 950.
        if (this.listener != null && this.lastUpdateTime - this.lastDeliveredTime >= 950) {
            if (this.hasTurnRate) {
                this.listener.a(new f_2(this.lastUpdateTime, this.turnRate, (float) turnRateAccuracy));
                this.lastDeliveredTime = this.lastUpdateTime;
            }
        }
    }

    public final void onOrientation(com.google.android.libraries.navigation.internal.bp.d rates) {
        // gyroSupported is set only by onVehicleInfo, so readings are ignored until a matching
        // unit has been reported.
        if (!this.disabled && this.gyroSupported) {
            if (!Float.isNaN(rates.a)) {
                this.lastUpdateTime = this.clock.d();
                // Converts radians to degrees; the sign is flipped afterwards for the inverted
                // unit.
                float degrees = (float) Math.toDegrees((double) rates.a);
                this.turnRate = degrees;
                if (this.invertTurnRate) {
                    this.turnRate = -degrees;
                }
                // A zero reading still overwrites turnRate but does not by itself make a rate
                // available.
                if (this.turnRate != 0.0f) {
                    this.hasTurnRate = true;
                }
                deliverTurnRate();
            }
        }
    }

    public final void onStateChanged(com.google.android.libraries.navigation.internal.fg.p flagHolder) {
        this.disabled = flagHolder.a;
    }

    public final void setListener(d listener) {
        aq.LOCATION_DISPATCHER.a(true);
        this.listener = listener;
    }

    public void onVehicleInfo(com.google.android.libraries.navigation.internal.bp.j_2 carInfo) {
        boolean connected = carInfo.a;
        // A connect or disconnect clears hasTurnRate, so no rate from the previous state is
        // delivered.
        if (connected != this.carConnected) {
            this.hasTurnRate = false;
            this.carConnected = connected;
        }
        boolean invert = false;
        // invertTurnRate ends up true exactly when this is true.
        this.gyroSupported = this.carConnected && "Pioneer".equals(carInfo.b) && "Car Navigation".equals(carInfo.c) && "1.01".equals(carInfo.f);
        if (this.gyroSupported && "Pioneer".equals(carInfo.b) && "Car Navigation".equals(carInfo.c) && "1.01".equals(carInfo.f)) {
            invert = true;
        }
        this.invertTurnRate = invert;
    }
}
