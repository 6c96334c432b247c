/*
 * Produces clocks by handing a new SystemClockSource to j_2.b on every call; the f_2 method a()
 * just returns createDefaultClock(), so both paths behave alike.
 */
package com.google.android.libraries.navigation.internal.clock;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;

public final class ClockFactory implements f_2 {
    public ClockFactory() {
    }

    public static Clock createDefaultClock() {
        return j_2.b(new SystemClockSource());
    }

    @Override
    public final Object a() {
        return createDefaultClock();
    }
}
