/*
 * Records, at a timestamp, whether a GPS signal was present along with a second boolean flag. When
 * visited by an ObservationSink it reports the flag only if the signal was present, and it adds
 * nothing to a playback observation builder. toString extends the base description with
 * hasGpsSignal.
 */
package com.google.android.libraries.navigation.internal.observations;

import com.google.android.libraries.navigation.internal.navproto.PlaybackEvent;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.observation.ObservationSink;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class GpsSignalState extends ObservationBase {
    private final boolean flag;
    private final boolean hasGpsSignal;

    public GpsSignalState(long timeMillis, boolean hasGpsSignal, boolean flag) {
        super(timeMillis);
        this.hasGpsSignal = hasGpsSignal;
        this.flag = flag;
    }

    @Override
    public final void accept(ObservationSink observationSink) {
        // Without a signal the sink receives no call at all, not a false flag.
        if (this.hasGpsSignal) {
            observationSink.onFlag(this.timeMillis, this.flag);
        }
    }

    @Override
    public final void accept(PlaybackEvent.Observation.Builder builder) {
    }

    @Override
    public final String toString() {
        return ae.a(this).a(super.toString()).a("hasGpsSignal", this.hasGpsSignal).toString();
    }
}
