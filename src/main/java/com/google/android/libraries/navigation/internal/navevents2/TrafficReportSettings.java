/*
 * Holds traffic report settings: three enum-coded int fields, a boolean, an int and unknownFields.
 * The static initializer builds one DEFAULT_INSTANCE, which Builder, the parser and the dispatcher
 * a(int, Object) all share. Each nested enum maps its constants to the numbers 0 to 3, with 0 as
 * its UNKNOWN constant. Each enum also has a verifier that accepts exactly those numbers. The
 * dispatcher passes the three verifiers, together with the default instance, to at.a when it
 * builds its field description.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.r;

public final class TrafficReportSettings extends at<TrafficReportSettings, TrafficReportSettings.Builder> implements ci {
    public static final TrafficReportSettings DEFAULT_INSTANCE;
    /**
     * Operation 7 creates this lazily and it is then shared; volatile means a thread that sees it
     * as non-null also sees a fully built parser.
     */
    private static volatile cp<TrafficReportSettings> PARSER;
    public int tripReportMode_;
    public int tripsetReportMode_;
    public int trendOptions_;
    public r unknownFields;
    public boolean enabled_;
    public int reportId_;

    private TrafficReportSettings() {
        // Each of the three mode fields starts at 0, which is the number of its enum's UNKNOWN
        // constant; enabled_ and reportId_ keep Java's defaults of false and 0.
        tripReportMode_ = 0;
        tripsetReportMode_ = 0;
        trendOptions_ = 0;
        unknownFields = r.a;
    }

    static {
        // DEFAULT_INSTANCE must be set here before Builder, operation 6 or operation 7 read it,
        // because each of them hands it on; at.a receives it together with this class.
        TrafficReportSettings defaultInstance = new TrafficReportSettings();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(TrafficReportSettings.class, defaultInstance);
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // The index is shifted down by one, so a(1, …) reaches case 0 and a(7, …) reaches case 6;
        // any index below 1 or above 7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                // The three verifiers appear in the same order as tripReportMode_,
                // tripsetReportMode_ and trendOptions_ are declared.
                Object[] args = {
                    "",
                    "",
                    "",
                    TripReportMode.valueVerifier(),
                    "",
                    TripsetReportMode.valueVerifier(),
                    "",
                    "",
                    TrendOptions.valueVerifier()
                };
                return at.a(DEFAULT_INSTANCE, "", args);
            }
            case 3: return new TrafficReportSettings();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                cp<TrafficReportSettings> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is read again under the class lock, so two
                    // racing threads still create only one parser.
                    synchronized(TrafficReportSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<TrafficReportSettings, Builder> implements ci {
        Builder() {
            // Reading TrafficReportSettings.DEFAULT_INSTANCE first runs the outer static
            // initializer, so the shared instance is already set when it reaches at.b.
            super(TrafficReportSettings.DEFAULT_INSTANCE);
        }
    }

    /**
     * Codes tripReportMode_ as the numbers 0 to 3; each constant keeps its number in value and
     * returns it from a().
     */
    public enum TripReportMode implements bb {
        UNKNOWN_TRIP_TRAFFIC_REPORT_MODE(0),
        TRIP_TRAFFIC_REPORT_DISABLED(1),
        TRIP_TRAFFIC_REPORT_NAVIGATION(2),
        TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION(3);

        public final int value;

        TripReportMode(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Gives a debug form with the identity hash, for example ending "number=2
            // name=TRIP_TRAFFIC_REPORT_NAVIGATION>" for the navigation constant.
            return "<" + TripReportMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Reverses value: 2 gives TRIP_TRAFFIC_REPORT_NAVIGATION, while 4 or -1 gives null instead
         * of throwing.
         */
        public static TripReportMode forNumber(int i) {
            if (i == 0) return UNKNOWN_TRIP_TRAFFIC_REPORT_MODE;
            if (i == 1) return TRIP_TRAFFIC_REPORT_DISABLED;
            if (i == 2) return TRIP_TRAFFIC_REPORT_NAVIGATION;
            if (i == 3) return TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION;
            return null;
        }

        /**
         * Returns a shared verifier whose check is forNumber(i) != null, so it accepts exactly 0
         * to 3.
         */
        public static bd valueVerifier() {
            return TripReportModeVerifier.INSTANCE;
        }
    }

    /**
     * Uses the same numbering scheme for tripsetReportMode_, 0 to 3 with 0 as UNKNOWN.
     */
    public enum TripsetReportMode implements bb {
        UNKNOWN_TRIPSET_TRAFFIC_REPORT_MODE(0),
        TRIPSET_TRAFFIC_REPORT_DISABLED(1),
        TRIPSET_TRAFFIC_REPORT_FREEDRIVE_WITH_DESTINATION(2),
        TRIPSET_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION(3);

        public final int value;

        TripsetReportMode(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + TripsetReportMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Any number outside 0 to 3 returns null, and the verifier counts that as not accepted.
         */
        public static TripsetReportMode forNumber(int i) {
            if (i == 0) return UNKNOWN_TRIPSET_TRAFFIC_REPORT_MODE;
            if (i == 1) return TRIPSET_TRAFFIC_REPORT_DISABLED;
            if (i == 2) return TRIPSET_TRAFFIC_REPORT_FREEDRIVE_WITH_DESTINATION;
            if (i == 3) return TRIPSET_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION;
            return null;
        }

        public static bd valueVerifier() {
            return TripsetReportModeVerifier.INSTANCE;
        }
    }

    /**
     * Codes trendOptions_; here the disabling constant is 3 (TREND_DISABLED), while in the two
     * report-mode enums it is 1.
     */
    public enum TrendOptions implements bb {
        UNKNOWN_TRAFFIC_TREND_OPTIONS(0),
        TREND_ONLY(1),
        TREND_WITH_CHART(2),
        TREND_DISABLED(3);

        public final int value;

        TrendOptions(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + TrendOptions.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * For example, 3 maps to TREND_DISABLED and 5 maps to null.
         */
        public static TrendOptions forNumber(int i) {
            if (i == 0) return UNKNOWN_TRAFFIC_TREND_OPTIONS;
            if (i == 1) return TREND_ONLY;
            if (i == 2) return TREND_WITH_CHART;
            if (i == 3) return TREND_DISABLED;
            return null;
        }

        public static bd valueVerifier() {
            return TrendOptionsVerifier.INSTANCE;
        }
    }
}
