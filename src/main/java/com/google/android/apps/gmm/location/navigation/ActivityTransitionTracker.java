/*
 * Tracks a device activity classification against two fixed groups: stationary activities (STILL,
 * IN_ELEVATOR) and moving ones (IN_VEHICLE, ON_BICYCLE), both built once in the static initializer
 * along with an interval made by i_2.k(3L). Each instance starts with its current activity as
 * UNKNOWN, and TransitionState names four integer states numbered 1 to 4.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.hs.a.a_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kw;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.CopyOnWriteArrayList;

import n.a.a.i_2;

public final class ActivityTransitionTracker {
    private static final ew<a_2> stationaryActivities;
    private static final ew<a_2> movingActivities;
    private static final i_2 interval;
    private a_2 currentActivity;

    static {
        b.a("com/google/android/apps/gmm/location/navigation/bk");
        stationaryActivities = kw.a(a_2.STILL, new a_2[]{a_2.IN_ELEVATOR});
        movingActivities = kw.a(a_2.IN_VEHICLE, new a_2[]{a_2.ON_BICYCLE});
        interval = i_2.k(3L);
    }

    ActivityTransitionTracker(g_2 eventBus) {
        new CopyOnWriteArrayList<>();
        currentActivity = a_2.UNKNOWN;
        int initialState = TransitionState.FOURTH;
    }

    public static final class TransitionState {
        public static final int FIRST;
        public static final int SECOND;
        public static final int THIRD;
        public static final int FOURTH;

        static {
            FIRST = 1;
            SECOND = 2;
            THIRD = 3;
            FOURTH = 4;
            values();
        }

        /**
         * Returns a new array on each call, so a caller can't change the shared constants through
         * it.
         */
        private static int[] values() {
            return new int[]{FIRST, SECOND, THIRD, FOURTH};
        }
    }
}
