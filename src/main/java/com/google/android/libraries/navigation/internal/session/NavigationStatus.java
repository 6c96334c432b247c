/*
 * Wraps an int code from Mode and answers questions about it through predicates that compare the
 * code with Mode's constants. No check limits the code, so 4 (STOPPED) or any value outside 1 to 7
 * makes every predicate return false.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class NavigationStatus {
    private final int mode;

    public static final class Mode {
        public static final int ARRIVED = 5;
        public static final int GUIDED = 2;
        public static final int IDLE = 1;
        public static final int PAUSED = 6;
        public static final int REROUTING = 7;
        public static final int STOPPED = 4;
        public static final int WALKING = 3;
        private static final int[] ALL_MODES = buildAllModes();

        private static int[] buildAllModes() {
            return new int[]{IDLE, GUIDED, WALKING, STOPPED, ARRIVED, PAUSED, REROUTING};
        }
    }

    /**
     * Stores the code as given; for example, new NavigationStatus(3) makes isNavigating true and
     * isGuided false.
     */
    public NavigationStatus(int mode) {
        this(mode, null);
    }

    // Always creates a STOPPED status; the given value is not kept.
    public static NavigationStatus ofMode(int mode) {
        return new NavigationStatus(Mode.STOPPED, Integer.valueOf(mode));
    }

    public final boolean isIdle() {
        return this.mode == Mode.IDLE;
    }

    public final boolean isGuided() {
        return this.mode == Mode.GUIDED;
    }

    public final boolean isNavigating() {
        int i = this.mode;
        return i == Mode.GUIDED || i == Mode.WALKING;
    }

    /**
     * Returns true for PAUSED as well as ARRIVED, so a paused status answers true to both
     * isArrived and isPaused.
     */
    public final boolean isArrived() {
        int i = this.mode;
        return i == Mode.ARRIVED || i == Mode.PAUSED;
    }

    public final boolean isPaused() {
        return this.mode == Mode.PAUSED;
    }

    public final boolean isRerouting() {
        return this.mode == Mode.REROUTING;
    }

    private NavigationStatus(int mode, Integer value) {
        this.mode = mode;
    }
}
