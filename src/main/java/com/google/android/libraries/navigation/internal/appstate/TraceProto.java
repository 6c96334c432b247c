/*
 * Defines the trace messages and their enums. A TraceBatch carries a list of TraceEvent entries,
 * an origin number and a MetricsSnapshot, which in turn holds two SpanInfo values and an
 * Integer-to-Long counter map. Every message class shares one layout: a DEFAULT_INSTANCE
 * registered with at.a in a static block, a private constructor, a dispatcher a(int, Object) that
 * shifts its request number down by one, a builder seeded with the default instance, and a parser
 * created once under a class lock. Enum fields are stored as ints, and the two builder write
 * methods handle c_3 before touching their collection.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;

public final class TraceProto {

    /**
     * One timed entry with longs for timestamp, duration, thread, CPU and memory figures, plus a
     * name and category, an int type_ and a Platform.PlatformInfo in metrics_. Unlike Record, it
     * keeps a memoized byte that its dispatcher both reads and writes.
     */
    public static final class TraceEvent 
        extends at<TraceEvent, TraceEvent.TraceEventBuilder>
        implements ci 
         {
        private static volatile cp<TraceEvent> PARSER;
        public static final TraceEvent DEFAULT_INSTANCE = new TraceEvent();
        public int bitField0_;
        public long timestampNanos_;
        public long durationNanos_;
        public long threadId_;
        public long cpuNanos_;
        public long memoryBytes_;
        public long allocBytes_;
        /**
         * Held as a plain int rather than the enum; TraceEventType.forNumber turns it back into a
         * constant, or into null outside 0..5.
         */
        public int type_;
        public Platform.PlatformInfo metrics_;
        /**
         * Starts at 2, a third value besides the 0 and 1 that case 1 stores, so case 0 returns 2
         * until something sets it.
         */
        private byte memoizedIsInitialized = 2;
        public String name_ = "";
        public String category_ = "";
        
        static {
            // DEFAULT_INSTANCE is declared above this block, so it is already built when the
            // registration runs.
            at.a(TraceEvent.class, DEFAULT_INSTANCE);
        }

        private TraceEvent() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    // A null arg0 stores 0 and anything else stores 1; for example, a(2, null)
                    // followed by a(1, null) returns 0.
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2: {
                    // Twelve entries go to at.a together with DEFAULT_INSTANCE; the ninth is
                    // TraceEventType's verifier.
                    Object[] objects = {"", "", "", "", "", "", "", "", TraceEventType.internalValueMap(), "", "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new TraceEvent();
                case 4: return new TraceEventBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    // Same double-checked pattern: the second read of PARSER inside synchronized
                    // stops a thread that waited on the lock from replacing the parser the first
                    // thread stored.
                    cp<TraceEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (TraceEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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
        
        public static final class TraceEventBuilder 
            extends at.b<TraceEvent, TraceEventBuilder>
            implements ci
             {
            
            TraceEventBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Trace event kinds with fixed numbers 0 to 5; a() and forNumber go by these numbers, not
         * by ordinal.
         */
        public enum TraceEventType implements bb {
            NONE(0),
            TRACE(1),
            /**
             * forNumber(2) still returns this constant, so a stored 2 keeps converting and
             * verifying.
             */
            @Deprecated
            DEPRECATED_SCENARIO(2),
            METRIC(3),
            TIMER(4),
            DOMINANT_SPAN(5);
            public final int value;

            TraceEventType(int value) {
                this.value = value;
            }

            public static bd internalValueMap() {
                return TraceEventTypeVerifier.INSTANCE;
            }

            @Override
            public final int a() {
                return this.value;
            }

            @Override
            public final String toString() {
                return "" + TraceEventType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + value + " name=" + name() + "";
            }

            /**
             * Inverse of value: forNumber(4) gives TIMER, while 6 or -1 give null.
             */
            public static TraceEventType forNumber(int number) {
                switch(number){
                    case 0: return NONE;
                    case 1: return TRACE;
                    case 2: return DEPRECATED_SCENARIO;
                    case 3: return METRIC;
                    case 4: return TIMER;
                    case 5: return DOMINANT_SPAN;
                    default: return null;
                }
            }
        }
    }

    /**
     * Aggregated measurements for a span of work: duration, frame time, memory, network and disk
     * figures, span duration minimum, maximum and average, sample count and sum, an operation
     * count, a sampled flag, start and end SpanInfo, and an Integer-to-Long counters map whose
     * entry kinds come from CounterDefaults.
     */
    public static final class MetricsSnapshot 
        extends at<MetricsSnapshot, MetricsSnapshot.MetricsSnapshotBuilder>
        implements ci 
         {
        private static volatile cp<MetricsSnapshot> PARSER;
        public static final MetricsSnapshot DEFAULT_INSTANCE = new MetricsSnapshot();
        public int bitField0_;
        public long durationMicros_;
        public long avgFrameTimeMicros_;
        public long memoryBytes_;
        public long networkBytes_;
        public long diskWriteBytes_;
        public long minSpanDurationMicros_;
        public long maxSpanDurationMicros_;
        public long avgSpanDurationMicros_;
        public long sampleCount_;
        public long sampleSum_;
        public long operationCount_;
        public boolean sampled_;
        public SpanInfo startSpan_;
        public SpanInfo endSpan_;
        /**
         * Every new MetricsSnapshot points at this same ca.b object until getCounters replaces it,
         * which is why putCounters writes only through getCounters.
         */
        public ca<Integer, Long> counters_ = ca.b;
        
        static {
            at.a(MetricsSnapshot.class, DEFAULT_INSTANCE);
        }

        private MetricsSnapshot() {}

        // Replaces the counters map with a mutable copy when needed.
        final ca<Integer, Long> getCounters() {
            // The field is reassigned to counters_.a() only when counters_.a is false; otherwise
            // the current map comes back unchanged.
            if (!counters_.a) {
                counters_ = counters_.a();
            }
            return counters_;
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                // Constant 1 here with no memoized byte, unlike TraceEvent.
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // Seventeen entries go to at.a; the fourteenth is
                    // CounterDefaults.COUNTER_TYPES.
                    Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", CounterDefaults.COUNTER_TYPES, "",
                            "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new MetricsSnapshot();
                case 4: return new MetricsSnapshotBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    cp<MetricsSnapshot> parser = PARSER;
                    if (parser == null) {
                        synchronized (MetricsSnapshot.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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
        
        public static final class MetricsSnapshotBuilder 
            extends at.b<MetricsSnapshot, MetricsSnapshotBuilder>
            implements ci
             {
            
            MetricsSnapshotBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Boxes key and value to Integer and Long and puts them in b_4's counters map through
             * getCounters, after handling c_3; it returns this so calls can chain, as in
             * putCounters(1, 10L).putCounters(2, 20L).
             */
            public final MetricsSnapshotBuilder putCounters(
                int key,
                        long value) {
                // When c_3 is set, p() runs and c_3 is cleared before any write, so the put lands
                // on whatever b_4 holds after p().
                if (c_3) {
                    p();
                    c_3 = false;
                }
                ((MetricsSnapshot) b_4).getCounters().put(key, value);
                return this;
            }
        }
        
        /**
         * Keeping the entry kinds in a nested class means COUNTER_TYPES is built only when
         * CounterDefaults is first used, such as in case 2 of the dispatcher.
         */
        private static final class CounterDefaults {
            /**
             * Pairs INT32 with default 0 and INT64 with default 0L, matching the Integer keys and
             * Long values of counters_.
             */
            public static final by<Integer, Long> COUNTER_TYPES = by.a(
                ej.INT32,
                        0,
                ej.INT64,
                        0L);
        }
    }

    /**
     * A named span with start, end and duration longs; MetricsSnapshot uses it for startSpan_ and
     * endSpan_.
     */
    public static final class SpanInfo 
        extends at<SpanInfo, SpanInfo.SpanInfoBuilder>
        implements ci 
         {
        private static volatile cp<SpanInfo> PARSER;
        public static final SpanInfo DEFAULT_INSTANCE = new SpanInfo();
        public int bitField0_;
        public long startTime_;
        public long endTime_;
        public long duration_;
        public String name_ = "";
        
        static {
            at.a(SpanInfo.class, DEFAULT_INSTANCE);
        }

        private SpanInfo() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", "", "", "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new SpanInfo();
                case 4: return new SpanInfoBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    cp<SpanInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpanInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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
        
        public static final class SpanInfoBuilder 
            extends at.b<SpanInfo, SpanInfoBuilder>
            implements ci
             {
            
            SpanInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A batch of TraceEvent entries with a millisecond timestamp, an origin number and a
     * MetricsSnapshot in stats_; its builder can read and replace single events by index.
     */
    public static final class TraceBatch 
        extends at<TraceBatch, TraceBatch.TraceBatchBuilder>
        implements ci 
         {
        private static volatile cp<TraceBatch> PARSER;
        public static final TraceBatch DEFAULT_INSTANCE = new TraceBatch();
        public int bitField0_;
        public long timestampMillis_;
        /**
         * Raw int; TraceOrigin.forNumber maps 0 to 3 back to constants and returns null for
         * anything else.
         */
        public int origin_;
        public MetricsSnapshot stats_;
        /**
         * Starts at 2 like TraceEvent's byte and follows the same 0/1 rule in case 1.
         */
        private byte memoizedIsInitialized = 2;
        /**
         * Every new batch points at the same ct.b object; the cast through raw bj lets that value
         * sit in a bj<TraceEvent> field.
         */
        public bj<TraceEvent> events_ = (bj<TraceEvent>) (bj) ct.b;
        
        static {
            at.a(TraceBatch.class, DEFAULT_INSTANCE);
        }

        private TraceBatch() {}

        // Replaces the events list with a mutable copy when needed.
        final void ensureEventsIsMutable() {
            bj<TraceEvent> events = events_;
            // Reading events_ into a local first means the check and the copy from at.a both see
            // the same list.
            if (!events.a()) {
                events_ = at.a(events);
            }
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2: {
                    // Seven entries: TraceEvent.class is fourth and the TraceOrigin verifier is
                    // sixth.
                    Object[] objects = {"", "", "", TraceEvent.class, "", TraceOrigin.internalValueMap(), ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new TraceBatch();
                case 4: return new TraceBatchBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    // PARSER stays null until the first a(7, x) call; from then on, that one
                    // parser is returned.
                    cp<TraceBatch> parser = PARSER;
                    if (parser == null) {
                        synchronized (TraceBatch.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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
        
        public static final class TraceBatchBuilder 
            extends at.b<TraceBatch, TraceBatchBuilder>
            implements ci
             {
            
            TraceBatchBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads straight from b_4 with no c_3 handling, so it returns whatever b_4's list
             * holds at that index; range handling is left to events_.get.
             */
            public final TraceEvent getEvents(int index) {
                return ((TraceBatch) b_4).events_.get(index);
            }

            /**
             * Replaces the event at index with the message from builderForValue.t(). It handles
             * c_3 as putCounters does, casts b_4 to TraceBatch, rejects a null event, lets
             * ensureEventsIsMutable swap the list, and only then calls set.
             */
            public final TraceBatchBuilder setEvents(
                int index, TraceEvent.TraceEventBuilder builderForValue) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                TraceBatch batch = (TraceBatch) this.b_4;
                TraceEvent event = (TraceEvent) builderForValue.t();
                // Throws on a null event.
                event.getClass();
                // This must come before set, because only after this call may events_ point at a
                // new list from at.a, and set has to write to that list.
                batch.ensureEventsIsMutable();
                batch.events_.set(index, event);
                return this;
            }
        }

        /**
         * Origins of a trace batch, numbered 0 to 3; forNumber and a() go by these numbers.
         */
        public enum TraceOrigin implements bb {
            UNKNOWN(0), TIKTOK_TRACE(1), MINI_TRACE(2), PRIMES_TRACE(3);
            public final int value;

            TraceOrigin(int value) {
                this.value = value;
            }

            public static bd internalValueMap() {
                return TraceOriginVerifier.INSTANCE;
            }

            @Override
            public final int a() {
                return this.value;
            }

            @Override
            public final String toString() {
                return "" + TraceOrigin.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + value + " name=" + name() + "";
            }

            /**
             * forNumber(2) gives MINI_TRACE; 4 or any negative number gives null, so
             * TraceOriginVerifier answers false.
             */
            public static TraceOrigin forNumber(int number) {
                switch(number){
                    case 0: return UNKNOWN;
                    case 1: return TIKTOK_TRACE;
                    case 2: return MINI_TRACE;
                    case 3: return PRIMES_TRACE;
                    default: return null;
                }
            }
        }
    }

    /**
     * A message with no fields, since case 2 hands at.a an empty entry array; it still keeps a
     * memoized byte starting at 2, plus the usual default instance, builder and lazy parser.
     */
    public static final class EmptyMessage 
        extends at<EmptyMessage, EmptyMessage.EmptyMessageBuilder>
        implements ci 
         {
        private static volatile cp<EmptyMessage> PARSER;
        public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
        private byte memoizedIsInitialized = 2;
        
        static {
            at.a(EmptyMessage.class, DEFAULT_INSTANCE);
        }

        private EmptyMessage() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                // New instances answer 2 here until case 1 stores 0 or 1.
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2: {
                    Object[] objects = new Object[0];
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new EmptyMessage();
                case 4: return new EmptyMessageBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    cp<EmptyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmptyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: 
                    // Anything outside 1..7 throws, as in every message here.
                    throw new UnsupportedOperationException();
            }
        }

        public static final class EmptyMessageBuilder 
            extends at.b<EmptyMessage, EmptyMessageBuilder>
            implements ci
             {
            
            EmptyMessageBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
