/*
 * Lite protocol-buffer messages: a route request carrying a travel mode, a segment that holds a
 * request, and a wrapper that holds a segment. Each message registers its default instance when
 * its class loads. Each answers the runtime through one numbered dispatch method, which returns a
 * flag, message info, a new instance, a new builder, the default instance or a lazily created
 * shared parser. TravelMode maps wire numbers to enum constants, and TravelModeVerifier uses that
 * mapping to decide which numbers are accepted.
 */
package com.google.android.libraries.navigation.internal.travelmode;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class TravelModeProtos {

    /**
     * Message whose travelMode is stored as a plain int, beside a duration and two boolean fields,
     * all public and set directly.
     */
    public static final class RouteRequest extends GeneratedMessageLite<RouteRequest, RouteRequest.RouteRequestBuilder> implements MessageLiteOrBuilder {
        /**
         * Prototype for new builders and for the parser, and the value a returns when asked with
         * 6.
         */
        public static final RouteRequest DEFAULT_INSTANCE = new RouteRequest();
        /**
         * Volatile, so the double-checked creation in a publishes a fully built parser to other
         * threads.
         */
        private static volatile Parser<RouteRequest> PARSER = null;

        static {
            // Runs after DEFAULT_INSTANCE has been assigned, because static initializers execute
            // in textual order.
            GeneratedMessageLite.registerDefaultInstance(com.google.android.libraries.navigation.internal.travelmode.TravelModeProtos.RouteRequest.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so new instances are made only inside this class, for example when a is asked
         * with 4.
         */
        private RouteRequest() {
        }

        public int bitField0;
        public long durationMillis;
        public boolean active;
        /**
         * Holds a TravelMode number rather than the enum; TravelMode.forNumber converts it and
         * gives null for unknown numbers.
         */
        public int travelMode;
        public boolean enabled;

        public static final class RouteRequestBuilder extends GeneratedMessageLite.Builder<TravelModeProtos.RouteRequest, RouteRequestBuilder>
                implements MessageLiteOrBuilder {
            RouteRequestBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Dispatch method: 1 returns the byte 1, 2 returns null, 3 message info, 4 a new message,
         * 5 a new builder, 6 the default instance and 7 the parser; any other number, including 0,
         * throws.
         */
        @Override
        protected final Object a(int method, Object argument) {
            // Method numbers start at 1.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", "", TravelModeProtos.RouteRequest.TravelMode.getVerifier(), "", "", ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteRequest();
                case 4:
                    return new RouteRequestBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: the volatile field is read once, and only when it is
                    // null does the code lock the class and check again, so at most one parser is
                    // ever created and stored.
                    Parser<TravelModeProtos.RouteRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (TravelModeProtos.RouteRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Travel modes with fixed numbers 0 to 5; the message stores the number, not the ordinal.
         */
        public enum TravelMode implements EnumLite {
            TRAVEL_MODE_UNDEFINED(0),
            DRIVE(1),
            BICYCLE(2),
            WALK(3),
            TWO_WHEELER(4),
            TAXICAB(5);

            public final int number;

            private TravelMode(int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            /**
             * Maps a number to its constant, e.g. 3 gives WALK and 5 gives TAXICAB; any other
             * value, such as 6 or -1, yields null.
             */
            public static TravelMode forNumber(int value) {
                if (value == 0) {
                    return TRAVEL_MODE_UNDEFINED;
                }
                if (value == 1) {
                    return DRIVE;
                }
                if (value == 2) {
                    return BICYCLE;
                }
                if (value == 3) {
                    return WALK;
                }
                if (value == 4) {
                    return TWO_WHEELER;
                }
                return value != 5 ? null : TAXICAB;
            }

            /**
             * Shared verifier that accepts exactly the numbers forNumber recognises.
             */
            public static EnumVerifier getVerifier() {
                return TravelModeVerifier.VERIFIER;
            }

            @Override
            public final String toString() {
                // The text holds the class name and the identity hash in hex and ends with the
                // number and name, e.g. number=2 name=BICYCLE.
                return "" + TravelMode.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + this.number + " name=" + name() + "";
            }
        }
    }

    /**
     * Message with an int index and a nested RouteRequest, following the same dispatch and parser
     * pattern as RouteRequest.
     */
    public static final class RouteSegment2 extends GeneratedMessageLite<RouteSegment2, RouteSegment2.RouteSegmentBuilder> implements MessageLiteOrBuilder {
        public static final RouteSegment2 DEFAULT_INSTANCE = new RouteSegment2();
        private static volatile Parser<RouteSegment2> PARSER = null;

        static {
            GeneratedMessageLite.registerDefaultInstance(RouteSegment2.class, DEFAULT_INSTANCE);
        }

        private RouteSegment2() {
        }

        public int bitField0;
        public int index;

        public static final class RouteSegmentBuilder
                extends GeneratedMessageLite.Builder<RouteSegment2, RouteSegmentBuilder>
                implements MessageLiteOrBuilder {
            RouteSegmentBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Same numbering as RouteRequest.a: 7 yields the lazily made shared parser, and unknown
         * numbers throw.
         */
        @Override
        protected final Object a(int arg, Object argument) {
            switch (arg - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", "", ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteSegment2();
                case 4:
                    return new RouteSegment2.RouteSegmentBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<RouteSegment2> parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteSegment2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Null until assigned; nothing here falls back to RouteRequest.DEFAULT_INSTANCE.
         */
        public RouteRequest request;
    }

    /**
     * Outermost message, holding one RouteSegment2 in segment, with the same dispatch pattern as
     * the other two messages.
     */
    public static final class Wrapper extends GeneratedMessageLite<Wrapper, Wrapper.WrapperBuilder> implements MessageLiteOrBuilder {
        public static final Wrapper DEFAULT_INSTANCE = new Wrapper();
        private static volatile Parser<Wrapper> PARSER = null;

        static {
            GeneratedMessageLite.registerDefaultInstance(TravelModeProtos.Wrapper.class, DEFAULT_INSTANCE);
        }

        private Wrapper() {
        }

        public TravelModeProtos.RouteSegment2 segment;
        public int bitField0;

        public static final class WrapperBuilder
                extends GeneratedMessageLite.Builder<TravelModeProtos.Wrapper, WrapperBuilder>
                implements MessageLiteOrBuilder {
            WrapperBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Same dispatch table as the other messages, keyed on Wrapper's own default instance and
         * parser.
         */
        @Override
        protected final Object a(int arg, Object argument) {
            switch (arg - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Wrapper();
                case 4:
                    return new Wrapper.WrapperBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<TravelModeProtos.Wrapper> parser = PARSER;
                    if (parser == null) {
                        synchronized (TravelModeProtos.Wrapper.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
