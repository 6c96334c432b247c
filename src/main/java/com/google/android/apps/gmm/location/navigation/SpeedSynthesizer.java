/*
 * Fills in a missing speed on a location from how far and how fast it moved since the previous
 * location. Each call compares the new fix with the one stored from the last call. Only when both
 * have a positive accuracy, and the time between them is short, does it build an estimate and
 * accept it if its second value is small enough. Accepted estimates are counted as
 * NON_SNAP_SPEED_SYNTHESISED.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.metrics2.z;

/**
 * Synthesizes speed where it doesn't exist in the input location.
 */
public final class SpeedSynthesizer {

    private final c statsProvider;

    /**
     * Always the raw input of the previous call, whether or not a speed was made for it.
     */
    private g_2 previousLocation;

    public SpeedSynthesizer(c statsProvider2) {
        this.statsProvider = statsProvider2;
    }

    public final g_2 synthesizeSpeed(g_2 rawLocation) {
        g_2.c resultBuilder = null;
        if (rawLocation == null) {
            return null;
        }
        g_2 lastLocation = this.previousLocation;
        if (lastLocation != null && !rawLocation.hasSpeed() && lastLocation.hasAccuracy() && lastLocation.getAccuracy() > 0.0f && rawLocation.hasAccuracy() && rawLocation.getAccuracy() > 0.0f) {
            float distance = lastLocation.distanceTo(rawLocation);
            // The time step is the difference of the two h fields divided by 1000. Only a step
            // strictly between 0 and 2 is used, so duplicate, backward or widely spaced fixes get
            // no speed.
            float dt = ((float) (rawLocation.h - lastLocation.h)) / 1000.0f;
            if (dt > 0.0f && dt < 2.0f) {
                // The estimate is distance/dt, paired with (sum of accuracies)/dt. For example,
                // moving 10 over dt = 1 with accuracies 2 and 3 gives (10, 5).
                com.google.android.libraries.navigation.internal.ed.c x = new com.google.android.libraries.navigation.internal.ed.c((double) (distance / dt), (double) ((lastLocation.getAccuracy() + rawLocation.getAccuracy()) / dt));
                if (lastLocation.hasSpeed()) {
                    // When the previous fix had its own speed, that speed and a second value of dt
                    // times ef.c.d.b_4 plus 1 form an estimate, which is then combined with the
                    // new one.
                    x = new com.google.android.libraries.navigation.internal.ed.c((double) lastLocation.getSpeed(), (double) ((dt * com.google.android.libraries.navigation.internal.ef.c.d.b_4) + 1.0d)).a(x);
                }
                // The estimate is accepted only if b_4 is below both 3 times a and 5. The example
                // (10, 5) fails because 5 is not below 5, while accuracies of 1 and 1 give (10, 2)
                // and set the speed to 10.
                if (x.b_4 < x.a * 3.0d && x.b_4 < 5.0d) {
                    resultBuilder = rawLocation.I();
                    resultBuilder.c((float) x.a);
                    ((ai) this.statsProvider.a(z.G)).a(LocationProcessingEvent.NON_SNAP_SPEED_SYNTHESISED.code);
                }
            }
        }
        this.previousLocation = rawLocation;
        return resultBuilder != null ? resultBuilder.g() : rawLocation;
    }
}
