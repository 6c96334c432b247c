/*
 * Defines a settings message with many public int, boolean and float fields plus one VehicleIcon
 * reference, all starting at Java defaults (0, false, 0.0f, null). The nested enums NavMode and
 * InteractionMode map small numbers to constants and expose verifiers. Method a places those
 * verifiers, together with the TravelMode verifier, in the array it hands to the inherited a call.
 * As with the other messages here, a default instance created at class load seeds each Builder and
 * the parser is built lazily once.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.vehicle.VehicleIcon;

public final class NavSettings extends at<NavSettings, NavSettings.Builder> implements ci {
    private static volatile cp<NavSettings> parser;
    public static final NavSettings defaultInstance;
    public int bearingMode;
    public boolean showSpeedLimit;
    public int endIndex;
    public int angle;
    public int headingMode;
    public boolean isLocked;
    public int sequence;
    public int scale;
    public float zoomRange;
    public boolean showTraffic;
    public int flags;
    public int trafficLevel;
    public boolean isDark;
    public boolean isEnabled;
    public int density;
    public int gap;
    public boolean followMyLocation;
    public int margin;
    public int width;
    public float headingRange;
    public int opacity;
    public boolean isPinned;
    public int detailLevel;
    public int viewMode;
    public int offsetX;
    public int offsetY;
    public boolean isVisible;
    public boolean hasPendingChange;
    public int cameraMode;
    public int padding;
    public int zoomLevel;
    public int lanes;
    public float fovRange;
    public int height;
    public boolean isCompact;
    public int tiltLevel;
    public boolean showLaneGuidance;
    public boolean isDirectional;
    public boolean isFrozen;
    public boolean showCompass;
    public int radius;
    public int nightMode;
    public float tiltRange;
    public int startIndex;
    public int spacing;
    /**
     * This is the only object field, so unlike the primitive fields it is null on a new instance,
     * defaultInstance included.
     */
    public VehicleIcon vehicleIcon;
    public boolean isExpanded;
    public boolean mapStyleEnabled;

    private NavSettings() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // i = 6 reaches case 5 and returns defaultInstance itself, not a copy. i = 4 reaches case
        // 3 and returns a fresh NavSettings with every field at its default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has fifty-one entries and three of them are verifiers: NavMode is the
                // 31st, TravelMode the 33rd and InteractionMode the 49th. The rest are string
                // entries.
                return a(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", NavMode.getVerifier(), "",
                        TravelMode.getVerifier(), "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", InteractionMode.getVerifier(), "", ""});
            case 3:
                return new NavSettings();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = NavSettings.parser;
                if (parser == null) {
                    // This is a class-level lock with a second null check. The volatile write
                    // makes the finished parser visible to later callers that skip the lock.
                    synchronized (NavSettings.class) {
                        parser = NavSettings.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            NavSettings.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<NavSettings, Builder> implements ci {
        Builder() {
            super(NavSettings.defaultInstance);
        }
    }

    static {
        // Runs once at class load. The Builder constructor and case 5 both read defaultInstance,
        // so both depend on this assignment having happened.
        NavSettings navSettings = new NavSettings();
        defaultInstance = navSettings;
        at.a(NavSettings.class, navSettings);
    }

    /**
     * There are three constants numbered 0 to 2, and NavModeVerifier accepts exactly those
     * numbers.
     */
    public enum NavMode implements bb {
        UNKNOWN_MODE(0),
        GUIDED_NAV_MODE(1),
        FREE_NAV_MODE(2);
        
        public final int number;

        @Override
        public final String toString() {
            // For example, GUIDED_NAV_MODE prints as the class name, @, a hex identity hash, then
            // number=1 name=GUIDED_NAV_MODE.
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * A chain of comparisons does the lookup instead of a switch. 0, 1 and 2 map to constants,
         * and every other value, such as 3 or -1, reaches the null return.
         */
        public static NavMode forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_MODE;
            }
            if (i == 1) {
                return GUIDED_NAV_MODE;
            }
            if (i != 2) {
                return null;
            }
            return FREE_NAV_MODE;
        }

        private NavMode(int i) {
            this.number = i;
        }

        /**
         * Hands out NavModeVerifier.INSTANCE, a singleton, so repeated calls return the same
         * object.
         */
        public static bd getVerifier() {
            return NavModeVerifier.INSTANCE;
        }
    }

    public enum InteractionMode implements bb {
        UNKNOWN_INTERACTION_MODE(0),
        THREE_BUTTON(1),
        TWO_BUTTON(2),
        GESTURAL(3);
        
        public final int number;

        @Override
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * 0 to 3 map to the four constants. 4 or any negative number returns null, which makes
         * InteractionModeVerifier reject it.
         */
        public static InteractionMode forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_INTERACTION_MODE;
            }
            if (i == 1) {
                return THREE_BUTTON;
            }
            if (i == 2) {
                return TWO_BUTTON;
            }
            if (i != 3) {
                return null;
            }
            return GESTURAL;
        }

        private InteractionMode(int i) {
            this.number = i;
        }

        /**
         * Returns the single InteractionModeVerifier instance that method a includes in its array.
         */
        public static bd getVerifier() {
            return InteractionModeVerifier.INSTANCE;
        }
    }
}
