/*
 * Declares three nested lite protocol-buffer messages that form a tree. Snapshot holds integer and
 * double figures, an extras byte string and a Timing. Timing holds a float weight, a bits integer
 * and two Flags messages, startFlags and endFlags, and each Flags is a bits integer plus four
 * booleans. None of them is extendable, so each answers the is-initialized query with a constant
 * and ignores the memo setter. Each class registers its single default instance when it
 * initializes, seeds its Builder from it, and builds its parser lazily under double-checked
 * locking.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.ByteString;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class CacheStats {

    public static final class Flags extends GeneratedMessageLite<Flags, Flags.Builder> implements MessageLiteOrBuilder {
        public static final Flags DEFAULT_INSTANCE = new Flags();
        private static volatile Parser<Flags> PARSER;
        public int bits;
        public boolean cached;
        public boolean evicted;
        public boolean expired;
        public boolean pinned;

        public static final class Builder extends GeneratedMessageLite.Builder<Flags, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Flags.DEFAULT_INSTANCE);
            }
        }

        private Flags() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Index minus one selects the operation: 1 and 2 handle the memo, 3 message info, 4 a
            // fresh Flags, 5 a Builder, 6 the default instance and 7 the parser; other indexes
            // throw.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 3:
                    return new Flags();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The local copy keeps the fast path to one volatile read; the second check
                    // under the class lock stops two first callers from each installing a parser.
                    Parser<Flags> parser = PARSER;
                    if (parser == null) {
                        synchronized (Flags.class) {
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

        static {
            // Runs after DEFAULT_INSTANCE is assigned, since static initializers execute in text
            // order, so the registered object is never null.
            GeneratedMessageLite.registerDefaultInstance(Flags.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Timing extends GeneratedMessageLite<Timing, Timing.Builder> implements MessageLiteOrBuilder {
        public static final Timing DEFAULT_INSTANCE = new Timing();
        private static volatile Parser<Timing> PARSER;
        public int bits;
        /**
         * Both Flags references start null and are independent messages, so a Timing may carry
         * either, both or neither.
         */
        public Flags endFlags;
        public Flags startFlags;
        public float weight;

        public static final class Builder extends GeneratedMessageLite.Builder<Timing, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Timing.DEFAULT_INSTANCE);
            }
        }

        private Timing() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Same dispatch as Flags.a; index 4 returns a new Timing whose two Flags references
            // are null.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new Timing();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // One Timing parser is created on first request and then shared; the
                    // synchronized recheck covers concurrent first calls.
                    Parser<Timing> parser = PARSER;
                    if (parser == null) {
                        synchronized (Timing.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(Timing.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Snapshot extends GeneratedMessageLite<Snapshot, Snapshot.Builder> implements MessageLiteOrBuilder {
        public static final Snapshot DEFAULT_INSTANCE = new Snapshot();
        private static volatile Parser<Snapshot> PARSER;
        public int bits;
        public int bytesUsed;
        /**
         * Starts as ByteString.EMPTY rather than null, so readers of a fresh Snapshot never see
         * null here.
         */
        public ByteString extras = ByteString.EMPTY;
        public int hits;
        public int misses;
        public int pageCount;
        public double ratio;
        /**
         * Nested Timing message, null until set; Snapshot reaches the Flags messages only through
         * it.
         */
        public Timing timing;

        public static final class Builder extends GeneratedMessageLite.Builder<Snapshot, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Snapshot.DEFAULT_INSTANCE);
            }
        }

        private Snapshot() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Same index scheme as the other messages in this file, with a constant initialization
            // answer because Snapshot takes no extensions.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
                case 3:
                    return new Snapshot();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazily built, shared Snapshot parser, published through the volatile PARSER
                    // field.
                    Parser<Snapshot> parser = PARSER;
                    if (parser == null) {
                        synchronized (Snapshot.class) {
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

        static {
            // Registers the default instance by class so the runtime can find it without touching
            // this class's fields.
            GeneratedMessageLite.registerDefaultInstance(Snapshot.class, DEFAULT_INSTANCE);
        }
    }
}
