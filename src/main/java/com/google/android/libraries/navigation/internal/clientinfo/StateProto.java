/*
 * Defines two messages: Metrics, with hit, miss and level counts plus a long duration, and
 * Snapshot, which carries a timestamp and a Metrics in details. Both route every operation through
 * a(int, Object) the same way. i == 1 returns the cached initialized byte and i == 2 overwrites it
 * based on obj. Codes 3 to 7 return the at.a result, a new instance, a new builder,
 * DEFAULT_INSTANCE or a lazily created parser, and other values throw. Each class registers its
 * DEFAULT_INSTANCE in a static block, and each builder starts from that instance.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class StateProto {
    public static final class Metrics extends at<Metrics, Metrics.MetricsBuilder> implements ci {
        public static final Metrics DEFAULT_INSTANCE = new Metrics();
        private static volatile cp<Metrics> PARSER;
        /**
         * Starts at 2; a(2, obj) writes 0 for a null obj and 1 otherwise, and a(1, ...) returns
         * whichever value is stored, so 2 means not yet set.
         */
        private byte initialized = 2;
        public int hits;
        public int level;
        public int misses;
        public long durationMillis;

        private Metrics() {
        }

        // The index selects which generated-message operation is requested.
        @Override
        protected final Object a(int i, Object obj) {
            if (i - 1 == 0) {
                return this.initialized;
            }
            if (i - 1 == 1) {
                // obj is used only for whether it is null; its value is never stored.
                this.initialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            if (i - 1 == 2) {
                // Four entries are passed along with DEFAULT_INSTANCE; the array is rebuilt on
                // each call with i == 3.
                Object[] os = {"", "", "", ""};
                return at.a(DEFAULT_INSTANCE, "", os);
            }
            if (i - 1 == 3) {
                return new Metrics();
            }
            if (i - 1 == 4) {
                return new MetricsBuilder();
            }
            if (i - 1 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i - 1 != 6) {
                throw new UnsupportedOperationException();
            }
            // Volatile read first, then a locked re-read, so racing first callers still end up
            // sharing one parser.
            cp<Metrics> parser = PARSER;
            if (parser == null) {
                synchronized (Metrics.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new at.a<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers follow source
            // order.
            at.a(Metrics.class, DEFAULT_INSTANCE);
        }

        public static final class MetricsBuilder extends at.b<Metrics, MetricsBuilder> implements ci {
            MetricsBuilder() {
                super(Metrics.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Nests a Metrics in details; that field is left unassigned and so starts null, and readers
     * must allow for a Snapshot with no Metrics.
     */
    public static final class Snapshot extends at<Snapshot, Snapshot.SnapshotBuilder> implements ci {
        public static final Snapshot DEFAULT_INSTANCE = new Snapshot();
        private static volatile cp<Snapshot> PARSER;
        /**
         * Same 2, 0, 1 scheme as Metrics.initialized, but each Snapshot keeps its own byte, so it
         * says nothing about the Metrics it holds.
         */
        private byte initialized = 2;
        public int bitField;
        public Metrics details;
        public long timestampMillis;

        private Snapshot() {
        }

        // The index selects which generated-message operation is requested.
        @Override
        protected final Object a(int i, Object obj) {
            if (i - 1 == 0) {
                return this.initialized;
            }
            if (i - 1 == 1) {
                // Example: after a(2, null), a(1, ...) returns 0 until a later a(2, x) with a
                // non-null x sets it to 1.
                this.initialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            if (i - 1 == 2) {
                Object[] os = {"", "", ""};
                return at.a(DEFAULT_INSTANCE, "", os);
            }
            if (i - 1 == 3) {
                return new Snapshot();
            }
            if (i - 1 == 4) {
                return new SnapshotBuilder();
            }
            if (i - 1 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i - 1 != 6) {
                throw new UnsupportedOperationException();
            }
            // Double-checked locking: one unlocked volatile read, then a re-read under the class
            // lock before a parser is created and stored.
            cp<Snapshot> parser = PARSER;
            if (parser == null) {
                synchronized (Snapshot.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new at.a<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, so at.a receives the constructed Snapshot
            // rather than null.
            at.a(Snapshot.class, DEFAULT_INSTANCE);
        }

        public static final class SnapshotBuilder extends at.b<Snapshot, SnapshotBuilder> implements ci {
            SnapshotBuilder() {
                super(Snapshot.DEFAULT_INSTANCE);
            }
        }
    }
}
