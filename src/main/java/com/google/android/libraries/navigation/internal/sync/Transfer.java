/*
 * Transfer nests three types linked by bj lists: Envelope holds Batch values alongside a
 * timestamp, a version and data, and Batch holds Backoff values. Backoff holds two millisecond
 * times and a count. Each list field starts as the shared ct.b value, and ensureEntriesMutable or
 * ensureBatchesMutable may swap it for at.a of itself before anything is added. Both builders
 * first run p() when c_3 is set, then call that swap step, then change the list. All three types
 * answer numbered requests in a with the same dispatch as the other types here.
 */
package com.google.android.libraries.navigation.internal.sync;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.r;

public final class Transfer {

    public static final class Envelope extends at<Envelope, Envelope.EnvelopeBuilder> implements ci {
        public static final Envelope DEFAULT_INSTANCE;
        private static volatile cp<Envelope> PARSER;
        public bj<Batch> entries = (bj<Batch>) (bj) ct.b;
        public long timestamp;
        public int version;
        public r data;

        static {
            Envelope envelope = new Envelope();
            DEFAULT_INSTANCE = envelope;
            at.a(Envelope.class, envelope);
        }

        private Envelope() {
            // data starts as r.a rather than null. timestamp and version start at zero, and
            // entries starts as ct.b.
            r byteString = r.a;
            this.data = byteString;
        }

        /**
         * entries is replaced by at.a(entries) only when entries.a() returns false; otherwise the
         * current list is kept. addEntry calls this immediately before add, so the add always
         * targets the list chosen here.
         */
        final void ensureEntriesMutable() {
            bj<Batch> repeatedList = this.entries;
            if (!repeatedList.a()) {
                this.entries = at.a(repeatedList);
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The fourth entry is Batch.class, the element type of entries, and the other
                    // four are strings.
                    Object[] objects = new Object[]{"", "", "", Batch.class, ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Envelope();
                case 4:
                    return new EnvelopeBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Envelope> parser = PARSER;
                    if (parser == null) {
                        synchronized (Envelope.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class EnvelopeBuilder extends at.b<Envelope, EnvelopeBuilder> implements ci {
            EnvelopeBuilder() {
                super(Envelope.DEFAULT_INSTANCE);
            }

            /**
             * When c_3 is set, p() runs and c_3 is cleared, so p() does not run again on later
             * calls until c_3 is set again. The builder then works on b_4 cast to Envelope.
             */
            public final EnvelopeBuilder addEntry(Batch batch) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                Envelope envelope = (Envelope) this.b_4;
                // getClass() throws NullPointerException for a null batch before entries is
                // touched, so a null never reaches the list.
                batch.getClass();
                envelope.ensureEntriesMutable();
                envelope.entries.add(batch);
                return this;
            }
        }
    }

    public static final class Batch extends at<Batch, Batch.BatchBuilder> implements ci {
        public static final Batch DEFAULT_INSTANCE;
        private static volatile cp<Batch> PARSER;
        public int size;
        /**
         * Despite its name, batches holds Backoff values, as its type and addAllBatches show.
         */
        public bj<Backoff> batches = (bj<Backoff>) (bj) ct.b;
        public int id;
        public Object payload;

        static {
            Batch batch = new Batch();
            DEFAULT_INSTANCE = batch;
            at.a(Batch.class, batch);
        }

        private Batch() {
        }

        /**
         * This applies the same at.a replacement to batches that ensureEntriesMutable applies to
         * entries. addAllBatches calls it before any items are copied in.
         */
        final void ensureBatchesMutable() {
            bj<Backoff> repeatedList = this.batches;
            if (!repeatedList.a()) {
                this.batches = at.a(repeatedList);
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", "", "", "", Backoff.class};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Batch();
                case 4:
                    return new BatchBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Batch> parser = PARSER;
                    if (parser == null) {
                        synchronized (Batch.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class BatchBuilder extends at.b<Batch, BatchBuilder> implements ci {
            BatchBuilder() {
                super(Batch.DEFAULT_INSTANCE);
            }

            /**
             * This follows the same c_3 and p() step as addEntry. Because the replacement step
             * runs before the copy, the items go into the list that batch holds afterwards.
             */
            public final BatchBuilder addAllBatches(Iterable<? extends Backoff> iterable) {
                if (c_3) {
                    p();
                    c_3 = false;
                }
                Batch batch = (Batch) this.b_4;
                batch.ensureBatchesMutable();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, batch.batches);
                return this;
            }
        }
    }

    /**
     * Backoff holds endMillis, startMillis and count, all zero on a new instance, and adds nothing
     * beyond the shared request dispatch and builder.
     */
    public static final class Backoff extends at<Backoff, Backoff.BackoffBuilder> implements ci {
        public static final Backoff DEFAULT_INSTANCE;
        private static volatile cp<Backoff> PARSER;
        public long endMillis;
        public long startMillis;
        public int count;

        static {
            Backoff backoff = new Backoff();
            DEFAULT_INSTANCE = backoff;
            at.a(Backoff.class, backoff);
        }

        private Backoff() {
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Backoff();
                case 4:
                    return new BackoffBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The first caller builds the parser under Backoff.class. Later callers return
                    // the volatile value without locking.
                    cp<Backoff> parser = PARSER;
                    if (parser == null) {
                        synchronized (Backoff.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a(DEFAULT_INSTANCE);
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
         * Every BackoffBuilder is constructed from Backoff.DEFAULT_INSTANCE.
         */
        public static final class BackoffBuilder extends at.b<Backoff, BackoffBuilder> implements ci {
            BackoffBuilder() {
                super(Backoff.DEFAULT_INSTANCE);
            }
        }
    }
}
