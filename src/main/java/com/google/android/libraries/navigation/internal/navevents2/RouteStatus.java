/*
 * Declares a message holding a nested status object, two int fields, a nested ChargerDetails
 * message and a string, plus three enums and the ChargerDetails message with its own enum.
 * Verifiers for the enums are placed in the message-info arrays, so newMessageInfo receives them
 * alongside the field entries, and each verifier class checks a number through the matching
 * forNumber. RouteStatus stores the initialization state it is told, while ChargerDetails reports
 * a fixed 1. Each message lazily builds one parser, guarded by double-checked locking on its own
 * class.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class RouteStatus extends
        ProtoMessage<RouteStatus, RouteStatus.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<RouteStatus> PARSER;

    public static final RouteStatus DEFAULT_INSTANCE = new RouteStatus();

    public int bitField0;

    public PlaceStatus station;

    public int waypointStatus;

    public ChargerDetails charger;

    public int chargingStationMatchingStatus;

    // Cached initialization state; starts at 2 until the runtime sets it.
    private byte memoizedIsInitialized = 2;

    public String label_;

    static {
        ProtoMessage.registerDefaultInstance(RouteStatus.class,
                RouteStatus.DEFAULT_INSTANCE);
    }

    private RouteStatus() {
        // Set to an empty string by the constructor, so even DEFAULT_INSTANCE holds a non-null
        // label_.
        label_ = "";
    }

    // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
    // 3 new instance, 4 new builder, 5 default instance, 6 parser.
    @Override
    protected final Object dispatch(final int method,
            final Object arg0) {
        switch (method - 1) {
        case 0:
            return memoizedIsInitialized;

        case 1:
            // Only the argument's nullness counts: null gives 0 and anything else gives 1, and
            // later get requests return that byte instead of the starting 2.
            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
            return null;

        case 2: {
            // Eight entries, with the WaypointStatus verifier fourth and the
            // ChargingStationMatchingStatus verifier last; a fresh array is made on every
            // message-info request.
            final Object[] objects = { "", "", "",
                    WaypointStatus.getVerifier(), "", "", "",
                    ChargingStationMatchingStatus.getVerifier() };
            return ProtoMessage.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
        }

        case 3:
            return new RouteStatus();

        case 4:
            return new Builder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            Parser<RouteStatus> parser = PARSER;
            if (parser == null) {
                // Locks on RouteStatus.class, while ChargerDetails locks its own class, so
                // creating one parser never waits on creating the other.
                synchronized (RouteStatus.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ProtoMessage.LazyParser<>(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            ProtoMessage.MessageLiteBuilder<RouteStatus, Builder> implements
            MessageLiteOrBuilder {
        Builder() {
            super(RouteStatus.DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested message with a float, an int and two strings, reached from RouteStatus through the
     * charger field, which starts null.
     */
    public static final class ChargerDetails extends
            ProtoMessage<ChargerDetails, ChargerDetails.Builder>
            implements MessageLiteOrBuilder {
        private static volatile Parser<ChargerDetails> PARSER;

        public static final ChargerDetails DEFAULT_INSTANCE = new ChargerDetails();

        public int bitField0;

        public float temperature;

        public int scaleCode;

        public String serialNumber_;

        public String model_;

        static {
            ProtoMessage.registerDefaultInstance(ChargerDetails.class,
                    ChargerDetails.DEFAULT_INSTANCE);
        }

        /**
         * Both strings start empty rather than null, including in the shared default built by the
         * static field above.
         */
        private ChargerDetails() {
            serialNumber_ = "";
            model_ = "";
        }

        // Runtime requests by (method - 1): 0/1 get/set the cached state, 2 message info,
        // 3 new instance, 4 new builder, 5 default instance, 6 parser.
        @Override
        protected final Object dispatch(final int method,
                final Object arg0) {
            switch (method - 1) {
            case 0:
                // ChargerDetails keeps no initialization byte, so the get request is answered with
                // 1 and case 1 discards the set.
                return (byte) 1;

            case 1:
                return null;

            case 2: {
                // Six entries, the last being the TemperatureScale verifier.
                final Object[] objects = { "", "", "", "", "",
                        TemperatureScale.getVerifier() };
                return ProtoMessage.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "", objects);
            }

            case 3:
                return new ChargerDetails();

            case 4:
                return new Builder();

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                Parser<ChargerDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ChargerDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.LazyParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }

            default:
                throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends
                ProtoMessage.MessageLiteBuilder<ChargerDetails, Builder>
                implements MessageLiteOrBuilder {
            Builder() {
                super(ChargerDetails.DEFAULT_INSTANCE);
            }
        }

        public enum TemperatureScale implements EnumLite {
            /**
             * UNKNOWN_SCALE holds 0, so an int that was never set maps to it through forNumber
             * rather than to FAHRENHEIT or CELSIUS.
             */
            UNKNOWN_SCALE(0),
            FAHRENHEIT(1),
            CELSIUS(2);

            private final int value;

            private TemperatureScale(final int value) {
                this.value = value;
            }

            public static EnumVerifier getVerifier() {
                return TemperatureScaleVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            @Override
            public final String toString() {
                // The identity hash in the text can differ from run to run, so the string suits
                // logs but not comparisons; only the number and name parts are fixed.
                return "<"
                        + TemperatureScale.class.getName()
                        + '@'
                        + Integer.toHexString(
                                System.identityHashCode(this))
                        + " number=" + value + " name=" + name() + '>';
            }

            public static TemperatureScale forNumber(
                    final int value) {
                // Covers exactly 0, 1 and 2; for example, 3 yields null, which
                // TemperatureScaleVerifier turns into false.
                switch (value) {
                case 0:
                    return UNKNOWN_SCALE;
                case 1:
                    return FAHRENHEIT;
                case 2:
                    return CELSIUS;
                default:
                    return null;
                }
            }
        }
    }

    public enum ChargingStationMatchingStatus
            implements
            EnumLite {
        UNKNOWN_CHARGING_STATION_MATCHING_STATUS(0),
        MATCH_FOUND(1),
        MATCH_NOT_FOUND(2);

        private final int value;

        private ChargingStationMatchingStatus(
                final int value) {
            this.value = value;
        }

        public static EnumVerifier getVerifier() {
            // Returns the shared ChargingStationMatchingStatusVerifier, whose isValid accepts
            // exactly the numbers this enum's forNumber maps.
            return ChargingStationMatchingStatusVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            return "<"
                    + ChargingStationMatchingStatus.class.getName()
                    + '@'
                    + Integer.toHexString(
                            System.identityHashCode(this))
                    + " number=" + value + " name=" + name() + '>';
        }

        /**
         * Numbers 0 to 2 map to constants; any other number, for example 5, gives null instead of
         * an exception.
         */
        public static ChargingStationMatchingStatus forNumber(
                final int value) {
            switch (value) {
            case 0:
                return UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
            case 1:
                return MATCH_FOUND;
            case 2:
                return MATCH_NOT_FOUND;
            default:
                return null;
            }
        }
    }

    public enum WaypointStatus implements EnumLite {
        /**
         * Numbering starts with WAYPOINT_FOUND at 0, so an int left at its default 0 reads as
         * WAYPOINT_FOUND through forNumber, whereas the other enums in this file put an unknown
         * value at 0.
         */
        WAYPOINT_FOUND(0),
        WAYPOINT_FOUND_WITH_REFINEMENTS(1),
        WAYPOINT_REFINEMENTS(2),
        WAYPOINT_NOT_FOUND(3),
        WAYPOINT_FROM_REQUEST(4);

        private final int value;

        private WaypointStatus(
                final int value) {
            this.value = value;
        }

        public static EnumVerifier getVerifier() {
            return WaypointStatusVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            return "<"
                    + WaypointStatus.class.getName()
                    + '@'
                    + Integer.toHexString(
                            System.identityHashCode(this))
                    + " number=" + value + " name=" + name() + '>';
        }

        /**
         * Maps 0 through 4 and returns null for anything else, so WaypointStatusVerifier rejects 5
         * or a negative number.
         */
        public static WaypointStatus forNumber(
                final int value) {
            switch (value) {
            case 0:
                return WAYPOINT_FOUND;
            case 1:
                return WAYPOINT_FOUND_WITH_REFINEMENTS;
            case 2:
                return WAYPOINT_REFINEMENTS;
            case 3:
                return WAYPOINT_NOT_FOUND;
            case 4:
                return WAYPOINT_FROM_REQUEST;
            default:
                return null;
            }
        }
    }
}
