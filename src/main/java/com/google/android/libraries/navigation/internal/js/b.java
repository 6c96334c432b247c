/*
 * Turns event-bus events into speed and speed-limit callbacks on a listener of type a. Location
 * events (gy.a) are filtered by speed accuracy and reported as a current speed or as unavailable.
 * State events (vd.o_2) yield units, region, the ab value and each speed limit that the position
 * has passed on the next segment. a(listener) must run first, because it stores the listener and
 * registers both handlers through c. a() reverses that and resets the scan state kept in d, e and
 * h.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.navevents2.bw;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.List;

public class b {
    private static final com.google.android.libraries.navigation.internal.zx.b b_4 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/js/b");
    public com.google.android.libraries.navigation.internal.hb.g_2 a_5;
    private am d;
    /**
     * End of the last scanned window, or -1 so that every limit up to the current position
     * qualifies.
     */
    private int e;
    /**
     * Raw limit last reported, before unit conversion; -1 after a clear.
     */
    private int f;
    /**
     * Last ab value; a new one reaches the listener only when it differs by reference.
     */
    private ab g;
    private a j;
    /**
     * Set once the no-next-segment clear has been sent, so it is not resent on every event.
     */
    private boolean h = false;
    /**
     * Whether listener b() has run in the current active period.
     */
    private boolean i = false;
    private final com.google.android.libraries.navigation.internal.mo.g_2 c_3;

    /**
     * Receiver of tracker output: a() for no usable speed, a(float) for a speed, a(int, int,
     * units) for converted limit and secondary values (-1 each on a clear), a(ab) and a(b_2) for
     * the current value and region, and b() at the start of an active period.
     */
    public interface a {
        void a();

        void a(float speed);

        void a(int limit, int secondary, w.a units);

        void a(ab value);

        void a(b_2 region);

        void b();
    }

    public enum b_2 {
        UNKNOWN,
        STANDARD,
        NORTH_AMERICA
    }

    public b(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
        this.c_3 = ak.a(eventBus);
    }

    private final void b() {
        ak.a(this.j);
        this.j.b();
    }

    private final void c() {
        a listener = this.j;
        if (listener != null) {
            listener.a();
        }
    }

    public final void a(a listener) {
        this.j = ak.a(listener);
        c.a(this.c_3, this);
    }

    /**
     * The clear must run before j is nulled, since it sends -1, -1 and null units through the
     * still-set listener.
     */
    public final void a() {
        this.c_3.d(this);
        c();
        a((w.a) null);
        this.j = null;
        this.d = null;
        this.e = -1;
        this.h = false;
    }

    /**
     * Accuracy above 4.0 counts as no speed, and a speed within its accuracy of zero is reported
     * as 0. For example, speed 3.0 with accuracy 3.5 gives 0, speed 10.0 with accuracy 1.0 gives
     * 10.0, and accuracy 5.0 calls a().
     */
    public final void a(com.google.android.libraries.navigation.internal.gy.a event) {
        com.google.android.libraries.navigation.internal.hb.g_2 location = (com.google.android.libraries.navigation.internal.hb.g_2) event.a();
        if (location == null) {
            c();
            return;
        }
        // Only "gmfc" locations that carry a speed and its accuracy are reported.
        if ("gmfc".equals(location.getProvider())) {
            if (location.hasSpeed() && location.hasSpeedAccuracy()) {
                double speed = Math.abs(location.getSpeed());
                double accuracy = location.getSpeedAccuracyMetersPerSecond();
                ak.a(this.j);
                if (accuracy > 4.0) {
                    this.j.a();
                    return;
                }
                if (speed - accuracy <= 0.0) {
                    this.j.a(0.0F);
                    return;
                }
                this.j.a((float) speed);
                return;
            }
            c();
            return;
        }
        c();
    }

    /** Converts a value to miles unless the units are kilometers. */
    private static int a(int value, w.a units) {
        if (value <= 0) {
            return value;
        }
        if (units == w.a.KILOMETERS) {
            return value;
        }
        return Math.round(value * 0.62137F);
    }

    private final void a(bw.f_2 speedLimit, w.a units) {
        ak.a(speedLimit);
        int limit = speedLimit.c;
        int secondary = speedLimit.e;
        ak.a(this.j);
        ak.a(units);
        this.f = limit;
        this.j.a(a(limit, units), a(secondary, units), units);
    }

    private final void a(boolean northAmerica) {
        ak.a(this.j);
        this.j.a(northAmerica ? b_2.NORTH_AMERICA : b_2.STANDARD);
    }

    private final void a(ab newValue) {
        ak.a(this.j);
        if (newValue != this.g) {
            this.j.a(newValue);
        }
        this.g = newValue;
    }

    /**
     * Clears the limit: f becomes -1, and the listener, if any, gets -1 for both values with the
     * given units, which may be null.
     */
    private final void a(w.a units) {
        this.f = -1;
        a listener = this.j;
        if (listener != null) {
            listener.a(-1, -1, units);
        }
    }

    /**
     * An inactive state clears the limit and resets a_5, i and h. An active state reports the ab
     * value, then either clears the limit or scans the next segment's limits, also reporting the
     * region.
     */
    public void a(com.google.android.libraries.navigation.internal.vd.o_2 state) {
        boolean active = state.d();
        boolean northAmerica = false;
        if (!active) {
            a((w.a) null);
            this.a_5 = null;
            this.i = false;
            this.h = false;
            return;
        }
        if (!this.i) {
            b();
            this.i = true;
        }
        com.google.android.libraries.navigation.internal.un.a session = state.e().l.c();
        a(session.a.f);
        this.a_5 = state.e().a;
        List<String> regionCodes = session.a.N;
        if (regionCodes.contains("US") || regionCodes.contains("CA")) {
            northAmerica = true;
        }
        com.google.android.libraries.navigation.internal.ha.ab details = session.a;
        w.a units = details.F;
        if (!session.k) {
            a(units);
            a(northAmerica);
            return;
        }
        if (!details.y()) {
            if (this.f != -1) {
                ab limit = session.a.f;
            }
            a(units);
            a(northAmerica);
            return;
        }
        am segment = session.b;
        if (segment == null) {
            return;
        }
        am nextSegment = segment.N;
        if (nextSegment == null) {
            // h limits this clear to one time per active period and subscription.
            if (this.h) {
                return;
            }
            a(units);
            a(northAmerica);
            this.h = true;
            return;
        }
        int offset = session.e;
        int position = segment.j - offset;
        am previous = this.d;
        // A new next segment restarts the scan from -1, so its limits from the start are
        // considered.
        if (previous == null || !previous.equals(nextSegment)) {
            this.d = nextSegment;
            this.e = -1;
        }
        // Reports the speed limits passed since the last update.
        for (bw.f_2 speedLimit : nextSegment.I) {
            int start = speedLimit.b_4;
            // Window (e, position]. With e = 100 and position = 250, a limit starting at 100 was
            // already sent, one at 180 is sent now and one at 300 waits; several limits in one
            // window are sent in list order.
            if (start > this.e && start <= position) {
                w.a limitUnits = a(speedLimit, regionCodes);
                if (limitUnits == null) {
                    a(units);
                    a(northAmerica);
                    continue;
                }
                int limitValue = speedLimit.c;
                int limitStart = speedLimit.b_4;
                a(speedLimit, limitUnits);
                a(northAmerica);
            }
        }
        this.e = position;
    }

    /** Picks the units of a speed limit, falling back to the region codes when it has none. */
    private static w.a a(bw.f_2 speedLimit, List<String> regionCodes) {
        bw.f_2.b displayUnits = bw.f_2.b.a(speedLimit.d);
        if ((displayUnits == null ? bw.f_2.b.UNKNOWN_DISPLAY_UNITS : displayUnits) == bw.f_2.b.KILOMETERS_PER_HOUR) {
            return w.a.KILOMETERS;
        }
        bw.f_2.b otherUnits = bw.f_2.b.a(speedLimit.d);
        if ((otherUnits == null ? bw.f_2.b.UNKNOWN_DISPLAY_UNITS : otherUnits) == bw.f_2.b.MILES_PER_HOUR) {
            return w.a.MILES;
        }
        if (regionCodes.size() > 1) {
            return null;
        }
        if (regionCodes.contains("US")) {
            return w.a.MILES;
        }
        if (!regionCodes.contains("AU") && !regionCodes.contains("BR") && !regionCodes.contains("CA")) {
            return null;
        }
        return w.a.KILOMETERS;
    }
}
