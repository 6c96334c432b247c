/*
 * Defines a message type in the style of a lite protocol buffer, RouteOptions, together with its
 * nested message types, enums and enum verifiers. Each message class keeps one registered default
 * instance. The base class reaches each message through a single dispatch method a, which returns
 * the schema, new instances, builders, the default instance or a lazily made shared parser.
 * RouteOptions.Builder edits the instance it wraps in place: every add method first clears the
 * built state, then makes the target list mutable before touching it. Enum numbers are checked
 * through forNumber, whose null result for unknown numbers is what the verifier classes test.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Its fields are public and RouteOptions.Builder writes them directly through the builder's
 * instance rather than through setters. Lists start as the shared empty list and strings start
 * non-null; the RoutePoint and other message-typed fields are left null.
 */
public final class RouteOptions extends GeneratedMessageLite<RouteOptions, RouteOptions.Builder> implements MessageLiteOrBuilder {

    /**
     * Starts from defaultInstance and offers only append operations for results, events, progress
     * and syntheses. The three single-element adds keep the same order: reset the built state,
     * cast this.instance, reject null, make the list mutable, then add.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RouteOptions, RouteOptions.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RouteOptions.defaultInstance);
        }

        /**
         * Builds the given Result2 builder and appends the resulting message to results; two calls
         * leave two entries in call order, since each add goes at the end of the list.
         */
        public final RouteOptions.Builder addResult(RouteOptions.Result2.Builder builder) {
            // When isBuilt is set, copyOnWriteInternal runs before any edit and the flag is
            // cleared, so later adds before the next build do not repeat it.
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            // Read only after the copy step, so the cast picks up whatever instance the builder
            // holds at that point.
            RouteOptions routeOptions = (RouteOptions) this.instance;
            RouteOptions.Result2 result = (RouteOptions.Result2) builder.build();
            // getClass throws NullPointerException when build() returned null, so a null never
            // reaches the list and the list is left as it was.
            result.getClass();
            // Must come before add: the list may still be the shared ProtobufArrayList.EMPTY_LIST
            // set by the constructor, and this swaps in a modifiable copy first.
            routeOptions.ensureResultsIsMutable();
            routeOptions.results.add(result);
            return this;
        }

        /**
         * Appends a Viewport to the list named events; there is no separate viewport list, so
         * readers of viewports look in events.
         */
        public final RouteOptions.Builder addViewport(RouteOptions.Viewport viewport) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            RouteOptions routeOptions = (RouteOptions) this.instance;
            // Null check through getClass: a null viewport throws NullPointerException before the
            // events list is copied or changed.
            viewport.getClass();
            routeOptions.ensureEventsIsMutable();
            routeOptions.events.add(viewport);
            return this;
        }

        /**
         * Appends one Progress to progress with the same reset, null-check, mutable-copy and add
         * order as addResult, but takes a built message rather than a builder.
         */
        public final RouteOptions.Builder addProgress(RouteOptions.Progress progress) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            RouteOptions routeOptions = (RouteOptions) this.instance;
            progress.getClass();
            routeOptions.ensureProgressIsMutable();
            routeOptions.progress.add(progress);
            return this;
        }

        /**
         * Adds the elements of iterable to syntheses in one call; an empty iterable still triggers
         * the built-state reset and the mutable copy.
         */
        public final RouteOptions.Builder addAllSyntheses(Iterable<? extends RouteOptions.Synthesis> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            RouteOptions routeOptions = (RouteOptions) this.instance;
            // The list is made modifiable before it is handed to the helper, because the helper
            // receives the field's own list object.
            routeOptions.ensureSynthesesIsMutable();
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, routeOptions.syntheses);
            return this;
        }
    }

    /**
     * Nested message with count and enabled; RouteOptions holds one in the field reason. Like the
     * other nested messages here, it has a private constructor, a registered default instance and
     * the same dispatch pattern.
     */
    public static final class Step extends GeneratedMessageLite<Step, Step.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<Step, Step.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Step.defaultInstance);
            }
        }
        /**
         * Created once in the static block and registered; the Builder constructor and the schema,
         * default-instance and parser branches of a all read it, so class initialization must
         * finish before any of them runs.
         */
        public static final Step defaultInstance;
        /**
         * Created lazily by the parser branch of a; volatile, so a thread that sees a non-null
         * value also sees the fully built parser.
         */
        private static volatile Parser<Step> parser;
        public int count;
        public boolean enabled;

        static  {
            // Runs once when Step is first used: the instance made here becomes defaultInstance
            // and is registered under Step.class before any builder can be created.
            RouteOptions.Step step = new RouteOptions.Step();
            defaultInstance = step;
            registerDefaultInstance(RouteOptions.Step.class, step);
        }

        /**
         * Private, so new instances come only from the static block and the new-instance branch of
         * a.
         */
        private Step() {}

        /**
         * The base class calls this with an operation code i. Codes 1 to 7 are shifted to cases 0
         * to 6 and return, in turn, byte 1, null, the schema built by newMessageInfo, a new Step,
         * a new Builder, defaultInstance and the shared parser; any other code, such as 0 or 8,
         * throws UnsupportedOperationException.
         */
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", ""};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Step();
                case 4: return new RouteOptions.Step.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    // Double-checked locking: the unsynchronized read serves the common case, and
                    // the second read under the class lock makes two threads racing on the first
                    // call return the same parser.
                    Parser<Step> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Step.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Nested message with no declared fields; RouteOptions keeps a list of these in extras, which
     * no builder method here adds to.
     */
    public static final class Extras extends GeneratedMessageLite<Extras, Extras.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<Extras, Extras.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Extras.defaultInstance);
            }
        }
        public static final Extras defaultInstance;
        private static volatile Parser<Extras> parser;
        static  {
            RouteOptions.Extras extras = new RouteOptions.Extras();
            defaultInstance = extras;
            registerDefaultInstance(RouteOptions.Extras.class, extras);
        }

        private Extras() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // The array is empty, matching a class that declares no fields.
                    Object[] objects = new Object[0];
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Extras();
                case 4: return new RouteOptions.Extras.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<Extras> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Extras.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Three location sources numbered 0, 1 and 2; value holds the number given to each constant,
     * and the verifier from getVerifier is placed in the RouteOptions schema array.
     */
    public static enum LocationSource
            implements EnumLite {

        GPS(0),
        NETWORK(1),
        FUSED(2);

        public final int value;

        /**
         * Returns the shared singleton; the RouteOptions schema array embeds it so incoming
         * numbers are checked through forNumber.
         */
        public static EnumVerifier getVerifier() {
            return LocationSourceVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            // Prints identity as well as name, for example FUSED gives <class name@hex number=2
            // name=FUSED>, where the hex part is System.identityHashCode and varies between runs;
            // 54 is only the starting capacity and the builder grows past it.
            return (new StringBuilder(54)).append("<").append(LocationSource.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
        }

        /**
         * Maps a number to its constant by explicit checks rather than indexing values(); 1 gives
         * NETWORK, while 3 or -1 give null instead of throwing, which is what the verifier's null
         * test relies on.
         */
        public static LocationSource forNumber(int i) {
            if (i == 0) {
                return GPS;
            }
            if (i == 1) {
                return NETWORK;
            }
            return i != 2 ? null : FUSED;
        }

        private LocationSource(int i) {
            value = i;
        }
    }

    /**
     * Two navigation modes numbered 0 and 1, with the same lookup, verifier and toString pattern
     * as LocationSource.
     */
    public static enum NavMode
            implements EnumLite {

        GUIDED_NAV(0),
        FREE_NAV(1);

        public final int value;

        public static EnumVerifier getVerifier() {
            return NavModeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            return (new StringBuilder(54)).append("<").append(NavMode.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
        }

        /**
         * 0 gives GUIDED_NAV, 1 gives FREE_NAV, and any other number, say 2, returns null.
         */
        public static NavMode forNumber(int i) {
            if (i == 0) {
                return GUIDED_NAV;
            }
            return i != 1 ? null : FREE_NAV;
        }

        private NavMode(int i) {
            value = i;
        }
    }

    /**
     * Nested message with elapsed and code; RouteOptions.Builder.addResult appends built instances
     * of it to results.
     */
    public static final class Result2 extends GeneratedMessageLite<RouteOptions.Result2, RouteOptions.Result2.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<RouteOptions.Result2, RouteOptions.Result2.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RouteOptions.Result2.defaultInstance);
            }
        }
        public static final RouteOptions.Result2 defaultInstance;
        private static volatile Parser<RouteOptions.Result2> parser;
        public int elapsed;
        public int code;

        static  {
            RouteOptions.Result2 r = new RouteOptions.Result2();
            defaultInstance = r;
            registerDefaultInstance(RouteOptions.Result2.class, r);
        }

        private Result2() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // Status.getVerifier() is included here, so the schema carries the check that
                    // accepts only 0, 1 and 2 for that enum.
                    Object[] objects = {"", "", Status.getVerifier()};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Result2();
                case 4: return new RouteOptions.Result2.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<RouteOptions.Result2> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Result2.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Outcome codes OKAY, NO_ENDPOINTS_FOUND and NO_PATH_FOUND, numbered 0 to 2;
         * StatusVerifier tests numbers against forNumber.
         */
        public static enum Status
                implements EnumLite {

            OKAY(0),
            NO_ENDPOINTS_FOUND(1),
            NO_PATH_FOUND(2);

            public final int value;

            public static EnumVerifier getVerifier() {
                return StatusVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            @Override
            public final String toString() {
                // Same format as the other enums; 84 is a larger starting capacity for the longer
                // nested class name, and exceeding it only grows the builder.
                return (new StringBuilder(84)).append("<").append(RouteOptions.Result2.Status.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
            }

            /**
             * Only 0, 1 and 2 map to constants; for example 5 returns null, so StatusVerifier
             * reports it out of range.
             */
            public static RouteOptions.Result2.Status forNumber(int i) {
                if (i == 0) {
                    return OKAY;
                }
                if (i == 1) {
                    return NO_ENDPOINTS_FOUND;
                }
                return i != 2 ? null : NO_PATH_FOUND;
            }

            private Status(int i) {
                value = i;
            }
        }

    }

    /**
     * Nested message holding flags and three avoid booleans; RouteOptions keeps one in
     * preferences, which the constructor leaves null.
     */
    public static final class RouteToggles extends GeneratedMessageLite<RouteToggles, RouteToggles.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<RouteToggles, RouteToggles.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RouteToggles.defaultInstance);
            }
        }
        public static final RouteToggles defaultInstance;
        private static volatile Parser<RouteToggles> parser;
        public int flags;
        public boolean avoidTolls;
        public boolean avoidFerries;
        public boolean avoidTunnels;

        static  {
            RouteOptions.RouteToggles routetoggles = new RouteOptions.RouteToggles();
            defaultInstance = routetoggles;
            registerDefaultInstance(RouteOptions.RouteToggles.class, routetoggles);
        }

        private RouteToggles() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", "", "", ""};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.RouteToggles();
                case 4: return new RouteOptions.RouteToggles.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<RouteToggles> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.RouteToggles.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Nested message with confidence, kind, primary and verified;
     * RouteOptions.Builder.addAllSyntheses adds these to syntheses.
     */
    public static final class Synthesis extends GeneratedMessageLite<RouteOptions.Synthesis, RouteOptions.Synthesis.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<RouteOptions.Synthesis, RouteOptions.Synthesis.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RouteOptions.Synthesis.defaultInstance);
            }
        }
        public static final RouteOptions.Synthesis defaultInstance;
        private static volatile Parser<RouteOptions.Synthesis> parser;
        public int confidence;
        public int kind;
        public int primary;
        public boolean verified;

        static  {
            RouteOptions.Synthesis synthesis = new RouteOptions.Synthesis();
            defaultInstance = synthesis;
            registerDefaultInstance(RouteOptions.Synthesis.class, synthesis);
        }

        private Synthesis() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // SynthesisType's verifier sits in this array, giving the schema a range check
                    // of 0 to 2 through SynthesisTypeVerifier.
                    Object[] objects = {"", "", SynthesisType.getVerifier(), "", ""};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Synthesis();
                case 4: return new RouteOptions.Synthesis.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<RouteOptions.Synthesis> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Synthesis.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Kinds of synthesis numbered 0 to 2; because 0 is UNKNOWN_SYNTHESIS_TYPE, a zero number
         * still maps to a constant.
         */
        public static enum SynthesisType
                implements EnumLite {

            UNKNOWN_SYNTHESIS_TYPE(0),
            LOCAL(1),
            NETWORK(2);

            public final int value;

            public static EnumVerifier getVerifier() {
                return SynthesisTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            @Override
            public final String toString() {
                return (new StringBuilder(91)).append("<").append(RouteOptions.Synthesis.SynthesisType.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
            }

            /**
             * Unmatched numbers such as 3 return null rather than UNKNOWN_SYNTHESIS_TYPE; only 0
             * yields that constant.
             */
            public static RouteOptions.Synthesis.SynthesisType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_SYNTHESIS_TYPE;
                }
                if (i == 1) {
                    return LOCAL;
                }
                return i != 2 ? null : NETWORK;
            }

            private SynthesisType(int i) {
                value = i;
            }
        }

    }

    /**
     * Nested message with three RoutePoint fields and several counters; the RoutePoints start null
     * because the private constructor sets nothing. addProgress appends these to progress.
     */
    public static final class Progress extends GeneratedMessageLite<Progress, Progress.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<Progress, Progress.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Progress.defaultInstance);
            }
        }
        public static final Progress defaultInstance;
        private static volatile Parser<Progress> parser;
        public RoutePoint anchor2;
        public int backoff;
        public int fixes;
        public RoutePoint start;
        public int spanMillis;
        public int retryCount;
        public int kinds;
        public RoutePoint end;
        public long startMillis;
        public int sampleRate;
        public int sampleCount;
        public int mask;

        static  {
            RouteOptions.Progress progress = new RouteOptions.Progress();
            defaultInstance = progress;
            registerDefaultInstance(RouteOptions.Progress.class, progress);
        }

        private Progress() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Progress();
                case 4: return new RouteOptions.Progress.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<Progress> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Progress.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Nested message with bottom, left, padding, right and top ints; addViewport appends these to
     * the events list.
     */
    public static final class Viewport extends GeneratedMessageLite<Viewport, Viewport.Builder> implements MessageLiteOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder<Viewport, Viewport.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Viewport.defaultInstance);
            }
        }
        public static final Viewport defaultInstance;
        private static volatile Parser<Viewport> parser;
        public int bottom;
        public int left;
        public int padding;
        public int right;
        public int top;

        static  {
            RouteOptions.Viewport viewport = new RouteOptions.Viewport();
            defaultInstance = viewport;
            registerDefaultInstance(RouteOptions.Viewport.class, viewport);
        }

        private Viewport() {}

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", "", "", "", ""};
                    return newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new RouteOptions.Viewport();
                case 4: return new RouteOptions.Viewport.Builder();
                case 5: return defaultInstance;
                case 6:  {
                    Parser<Viewport> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.Viewport.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
            }
            throw new UnsupportedOperationException();
        }

    }


    /**
     * Lazily created parser for the top-level message, guarded by the same double-checked pattern
     * as the nested classes.
     */
    private static volatile Parser<RouteOptions> parser;
    /**
     * Registered in the static block; it is the Builder's starting point and is returned by the
     * default-instance branch of a.
     */
    public static final RouteOptions defaultInstance;
    public boolean enabled;
    public int accuracy;
    public RoutePoint origin;
    public RoutePoint destination;
    public RoutePoint anchor;
    public RoutePoint intent;
    public RoutePoint endPoint;
    public RoutePoint viaPoint;
    public int batchSize;
    public int cost;
    public int count;
    public int depth;
    public int distance;
    public int duration;
    public CostModel costModel;
    public int flags;
    public int kind;
    public int limit;
    public int maxAlternatives;
    public int mode;
    public int note;
    public int offset;
    public int pageSize;
    // Keeps its name: the message schema looks this field up by name.
    public int aa;
    public RouteToggles preferences;
    public Step reason;
    public boolean reroute;
    public int phase;
    public int priority;
    public int radius;
    public int rank;
    public int retries;
    public int sequence;
    public int index;
    public int score;
    public int speed;
    public TrafficInfo trafficInfo;
    public int speedLimit;
    public int stride;
    public int sequence2;
    public int timeout;
    public int time;
    public int tries;
    public int weight;
    public int zoom;
    public boolean ready;
    public int level;
    public boolean simulated;
    public int delay;
    public boolean cached;
    /**
     * Each ProtobufList field starts as the shared ProtobufArrayList.EMPTY_LIST. Results, events,
     * progress and syntheses have ensure methods; extras has none, and no builder method adds to
     * it.
     */
    public ProtobufList<Result2> results;
    public ProtobufList<Viewport> events;
    public ProtobufList<Progress> progress;
    /**
     * The four String fields are set to non-null values by the constructor.
     */
    public String label;
    public String tag;
    public String note2;
    public ProtobufList<Synthesis> syntheses;
    public String title;
    public ProtobufList<Extras> extras;


    static  {
        RouteOptions routeoptions = new RouteOptions();
        defaultInstance = routeoptions;
        registerDefaultInstance(RouteOptions.class, routeoptions);
    }

    /**
     * Private, and sets only the list and String fields, so message fields such as origin,
     * preferences, reason and trafficInfo stay null and the ints and booleans stay 0 and false.
     */
    private RouteOptions() {
        // One shared object goes into all five list fields of every instance, which is why each
        // list is swapped for a mutable copy before it is changed.
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        results = emptyList;
        events = emptyList;
        progress = emptyList;
        label = "";
        tag = "";
        note2 = "";
        syntheses = emptyList;
        title = "";
        extras = emptyList;
    }

    /**
     * Copies results only when isModifiable() is false and otherwise leaves the field alone. A
     * fresh instance holds EMPTY_LIST, so the first addResult goes through mutableCopy; if that
     * copy reports modifiable, the second add keeps it in place.
     */
    final void ensureResultsIsMutable() {
        ProtobufList<Result2> results = this.results;
        if (!results.isModifiable()) {
            this.results = mutableCopy(results);
        }
    }

    /**
     * Same check for events, the Viewport list used by addViewport.
     */
    final void ensureEventsIsMutable() {
        ProtobufList<Viewport> events = this.events;
        if (!events.isModifiable()) {
            this.events = mutableCopy(events);
        }
    }

    /**
     * Same check for progress, used by addProgress.
     */
    final void ensureProgressIsMutable() {
        ProtobufList<Progress> progress = this.progress;
        if (!progress.isModifiable()) {
            this.progress = mutableCopy(progress);
        }
    }

    /**
     * Same check for syntheses; addAllSyntheses calls it before passing the list to its helper.
     */
    final void ensureSynthesesIsMutable() {
        ProtobufList<Synthesis> syntheses = this.syntheses;
        if (!syntheses.isModifiable()) {
            this.syntheses = mutableCopy(syntheses);
        }
    }

    /**
     * Top-level dispatch with the same operation codes as the nested classes: 1 to 7 map to cases
     * 0 to 6 via j - 1, and anything else reaches the throw.
     */
    @Override
    protected final Object a(int j, Object obj) {
        switch (j - 1) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                {
                    // Field layout of the message schema, including enum verifiers and element classes.
                    Object[] objects = {"", "", "", "", TravelMode.getVerifier(), "",
                            "", "", "", "", "", "", "", "", Viewport.class, "", "", LocationSource.getVerifier(), "", "", "", "",
                            "", "", "", "", Result2.class, "", "", "", "", "", "", "", "", "", "", "",
                            "", "", NavMode.getVerifier(), "", "", "", AudioMode.getVerifier(), "", "", Progress.class, "", "", "", "",
                            "", "", "", Extras.class, "", Synthesis.class, "", "aa", "", "", "", "", "", "",
                            "", ""};
                    // The array is paired with defaultInstance, so the schema is tied to the
                    // registered instance; changing a field means changing this array with it.
                    return newMessageInfo(defaultInstance,
                            "",
                            objects);
                }

            case 3:
                // New instance through the private constructor, so its lists are the shared empty
                // list.
                return new RouteOptions();

            case 4:
                // New builder starting from defaultInstance.
                return new Builder();

            case 5:
                return defaultInstance;

            case 6:
                {
                    // Same lazy, double-checked parser creation, locking on RouteOptions.class.
                    Parser<RouteOptions> parser1 = parser;
                    if (parser1 == null) {
                        synchronized (RouteOptions.class) {
                            parser1 = parser;
                            if (parser1 == null) {
                                parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = parser1;
                            }
                        }
                    }
                    return parser1;
                }
        }
        // Reached for any code outside 1 to 7.
        throw new UnsupportedOperationException();
    }

}
