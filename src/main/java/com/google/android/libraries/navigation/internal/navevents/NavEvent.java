/*
 * Defines an event message with int fields timestamp, version, flags, count and sequence, and
 * version starts at 1 on every new instance. The nested Reason enum maps the numbers 0 through 31
 * to constants and hands out ReasonVerifier through getVerifier. Method a passes that verifier,
 * together with the Severity, AlertState and IncidentType verifiers from other packages, in the
 * array it gives to the inherited a call. The default instance built at class load backs every
 * Builder, and one parser is created lazily the first time it is asked for.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;

public final class NavEvent extends at<NavEvent, NavEvent.Builder> implements ci {
    private static volatile cp<NavEvent> parser;
    public static final NavEvent defaultInstance;
    public int timestamp;
    /**
     * This starts at 1 rather than 0, so every instance made by the private constructor starts
     * with version 1, including defaultInstance and the one from case 3.
     */
    public int version = 1;
    public int flags;
    public int count;
    public int sequence;

    private NavEvent() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // Shifting i by one maps i = 1 to case 0 and i = 7 to the parser case, and any i outside 1
        // to 7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds nine entries. Four of them are verifier objects in the order
                // Reason, Severity, AlertState, IncidentType, and each comes after one or two
                // string entries.
                return a(defaultInstance, "", new Object[]{"", "", Reason.getVerifier(), "", DrivingAlert.Severity.getVerifier(), "", DrivingAlert.AlertState.getVerifier(), "", IncidentType.getVerifier()});
            case 3:
                return new NavEvent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp parser = NavEvent.parser;
                if (parser == null) {
                    // This is reached only while the field is null. Reading it again under the
                    // class lock stops a thread that waited here from replacing a parser that
                    // another thread has already published.
                    synchronized (NavEvent.class) {
                        parser = NavEvent.parser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            NavEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Each constant carries its number explicitly, and forNumber, not ordinal(), does the lookup.
     * Here the numbers happen to equal the declaration positions 0 through 31.
     */
    public enum Reason implements bb {
        UNKNOWN(0),
        BETTER_ROUTE(1),
        FREE_NAV_DESTINATION_EXPLICIT(2),
        FREE_NAV_DESTINATION_OPPORTUNISTIC(3),
        @Deprecated FREE_NAV_ONBOARDING(4),
        JRNY_PENDING(5),
        NAVIGATION_AD(6),
        NAVIGATION_POI(7),
        NAVIGATION_POPUP(8),
        NAVIGATION_SEARCH(9),
        OFFLINE_TO_ONLINE_TRANSITION(10),
        OPTIONS_CHANGE(11),
        SHGN(12),
        SUGGEST_TRAVEL_MODE_CHANGE(13),
        TRAFFIC_INCIDENT(14),
        TRAFFIC_REPORT(15),
        WAYPOINT_ALERT(16),
        PARKING(17),
        REPORT_INCIDENT(18),
        ENROUTE_SEARCH_RESULT_UPGRADE(19),
        JRNY_PEOPLE_PICKER(20),
        INCIDENT_CALLOUT(21),
        JRNY_CONFIRMATION(22),
        LOW_RANGE(23),
        NAV_CORE_ARRIVAL(24),
        NAV_CORE_EXIT(25),
        MODERATABLE_TRAFFIC_INCIDENT(26),
        CHEVRON_PICKER(27),
        SPEED_LIMIT_MODERATION(28),
        ASSISTANT_ROUTINE(29),
        ENROUTE_SEARCH_RESULT_LIST(30),
        ASSISTIVE_PICKUP_SHARING_CONFIRMATION(31);
        
        public final int number;

        @Override
        public final String toString() {
            // The text is identity-based. For BETTER_ROUTE it is the class name, @, a hex identity
            // hash that differs between runs, then number=1 name=BETTER_ROUTE.
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns the constant whose number equals i, or null for anything outside 0 to 31, such
         * as -1 or 32. ReasonVerifier relies on that null to reject a number.
         */
        public static Reason forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return BETTER_ROUTE;
                case 2:
                    return FREE_NAV_DESTINATION_EXPLICIT;
                case 3:
                    return FREE_NAV_DESTINATION_OPPORTUNISTIC;
                case 4:
                    // The constant is deprecated, yet 4 still resolves to it, so ReasonVerifier
                    // keeps accepting 4.
                    return FREE_NAV_ONBOARDING;
                case 5:
                    return JRNY_PENDING;
                case 6:
                    return NAVIGATION_AD;
                case 7:
                    return NAVIGATION_POI;
                case 8:
                    return NAVIGATION_POPUP;
                case 9:
                    return NAVIGATION_SEARCH;
                case 10:
                    return OFFLINE_TO_ONLINE_TRANSITION;
                case 11:
                    return OPTIONS_CHANGE;
                case 12:
                    return SHGN;
                case 13:
                    return SUGGEST_TRAVEL_MODE_CHANGE;
                case 14:
                    return TRAFFIC_INCIDENT;
                case 15:
                    return TRAFFIC_REPORT;
                case 16:
                    return WAYPOINT_ALERT;
                case 17:
                    return PARKING;
                case 18:
                    return REPORT_INCIDENT;
                case 19:
                    return ENROUTE_SEARCH_RESULT_UPGRADE;
                case 20:
                    return JRNY_PEOPLE_PICKER;
                case 21:
                    return INCIDENT_CALLOUT;
                case 22:
                    return JRNY_CONFIRMATION;
                case 23:
                    return LOW_RANGE;
                case 24:
                    return NAV_CORE_ARRIVAL;
                case 25:
                    return NAV_CORE_EXIT;
                case 26:
                    return MODERATABLE_TRAFFIC_INCIDENT;
                case 27:
                    return CHEVRON_PICKER;
                case 28:
                    return SPEED_LIMIT_MODERATION;
                case 29:
                    return ASSISTANT_ROUTINE;
                case 30:
                    return ENROUTE_SEARCH_RESULT_LIST;
                case 31:
                    return ASSISTIVE_PICKUP_SHARING_CONFIRMATION;
                default:
                    return null;
            }
        }

        private Reason(int i) {
            this.number = i;
        }

        /**
         * Returns the shared ReasonVerifier singleton, which is the object method a places in its
         * array.
         */
        public static bd getVerifier() {
            return ReasonVerifier.INSTANCE;
        }
    }

    public static final class Builder extends at.b<NavEvent, Builder> implements ci {
        /**
         * The constructor is package-private. Within this class a Builder is made only by case 4
         * of method a, and each one starts from defaultInstance.
         */
        Builder() {
            super(NavEvent.defaultInstance);
        }
    }

    static {
        // The instance is stored in defaultInstance first and only then passed with NavEvent.class
        // to at.a.
        NavEvent navEvent = new NavEvent();
        defaultInstance = navEvent;
        at.a(NavEvent.class, navEvent);
    }
}
