/*
 * Declares the lite protocol-buffer messages for recording app state changes. AppStateChange is
 * the top-level, extendable record and refers to an Event, a Session and a
 * RecordProto.RecordWrapper timestamp; Session in turn holds a Counters message made of int and
 * long fields. Each message keeps one shared default instance, registered with
 * GeneratedMessageLite when its class initializes, and a Builder seeded from that instance. All
 * runtime work goes through each class's indexed method a, which hands out the memo, message info,
 * new instances, builders, the default instance or a lazily created shared parser. The AppState
 * enum is range-checked through AppStateVerifier.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.EnumLite;
import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class AppStateProto {

    public static final class AppStateChange extends GeneratedMessageLite.ExtendableMessage<AppStateChange, AppStateChange.Builder> implements GeneratedMessageLite.ExtendableMessageOrBuilder<AppStateChange, AppStateChange.Builder> {
        public static final AppStateChange DEFAULT_INSTANCE = new AppStateChange();
        private static volatile Parser<AppStateChange> PARSER;
        public int eventCount;
        public Event event;
        /**
         * Starts at 2, a value the setter in case 1 never writes, so it differs from both stored
         * results until one is recorded. Unlike the non-extendable messages below, this class
         * stores the memo instead of answering with a constant.
         */
        private byte memoizedIsInitialized = 2;
        public int processId;
        /**
         * Starts as a non-null String, while message-typed fields such as event, session and
         * timestamp start null until set.
         */
        public String processName = "";
        public Session session;
        public RecordProto.RecordWrapper timestamp;

        /**
         * Each constant carries the wire number passed to its constructor; forNumber maps numbers
         * back and returns null for any number outside 0 through 6.
         */
        public enum AppState implements EnumLite {
            UNKNOWN(0),
            APP_CREATED(1),
            APP_TO_BACKGROUND(2),
            APP_TO_FOREGROUND(3),
            APP_IN_BACKGROUND_FOR_SECONDS(4),
            APP_IN_FOREGROUND_FOR_SECONDS(5),
            DELTA_OF_MEMORY(6);
            
            public final int value;

            /**
             * Returns the shared AppStateVerifier, which accepts a number exactly when forNumber
             * finds a constant; the message info built in case 2 of a receives this verifier in
             * its object array.
             */
            public static EnumVerifier getVerifier() {
                return AppStateVerifier.INSTANCE;
            }

            @Override // com.google.android.libraries.navigation.internal.core.EnumLite
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final String toString() {
                // Concatenates the class name, the identity hash in hex, the numeric value and the
                // constant name. The identity hash can differ between runs, so this text is not a
                // stable key for comparison or storage.
                return "" + AppState.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + this.value + "" + name() + "";
            }

            private AppState(int i) {
                this.value = i;
            }

            /**
             * Checks each number in turn. For example, forNumber(4) returns
             * APP_IN_BACKGROUND_FOR_SECONDS, while forNumber(7) or forNumber(-1) matches nothing
             * above and reaches the i != 6 test.
             */
            public static AppState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return APP_CREATED;
                }
                if (i == 2) {
                    return APP_TO_BACKGROUND;
                }
                if (i == 3) {
                    return APP_TO_FOREGROUND;
                }
                if (i == 4) {
                    return APP_IN_BACKGROUND_FOR_SECONDS;
                }
                if (i == 5) {
                    return APP_IN_FOREGROUND_FOR_SECONDS;
                }
                // Unknown wire numbers come back as null rather than throwing, so callers must
                // null-check the result.
                if (i != 6) {
                    return null;
                }
                return DELTA_OF_MEMORY;
            }
        }

        /**
         * Private, so outside code gets instances only through DEFAULT_INSTANCE, the Builder, or
         * the parser handed out by a.
         */
        private AppStateChange() {
        }

        /**
         * An extendable builder, so extensions can be set on the message it builds. Like each
         * Builder here it starts from DEFAULT_INSTANCE, and its package-private constructor is
         * reached through case 4 of a.
         */
        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<AppStateChange, Builder> implements GeneratedMessageLite.ExtendableMessageOrBuilder<AppStateChange, Builder> {
            Builder() {
                super(AppStateChange.DEFAULT_INSTANCE);
            }
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Shifted by one: index 1 reads the memo, 2 stores it, 3 builds message info, 4 makes
            // a new message, 5 a new Builder, 6 returns the default instance and 7 the parser. Any
            // other index throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null argument records 0 and any non-null argument records 1; the
                    // argument's contents are not inspected.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", AppState.getVerifier(), "", ""});
                case 3:
                    return new AppStateChange();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: the volatile field is read once into a local, and
                    // the recheck under the class lock keeps two first callers from each
                    // installing a parser.
                    Parser<AppStateChange> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppStateChange.class) {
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
            // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned here;
            // registering lets the runtime find the default instance by class.
            GeneratedMessageLite.registerDefaultInstance(AppStateChange.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Flat message of counters and time values with no nested messages; all fields start at zero.
     */
    public static final class Counters extends GeneratedMessageLite<Counters, Counters.Builder> implements MessageLiteOrBuilder {
        public static final Counters DEFAULT_INSTANCE = new Counters();
        private static volatile Parser<Counters> PARSER;
        public int averageFreeKb;
        public int backgroundCount;
        public int bits;
        public long cpuTimeMillis;
        public int dirtyKb;
        public long durationMillis;
        public long endTimeMillis;
        public int fdCount;
        public int foregroundCount;
        public int frameCount;
        public int gcCount;
        public int heapSizeKb;
        public int jankCount;
        public int lowMemoryCount;
        public int maxFreeKb;
        public int minFreeKb;
        public int nativeHeapKb;
        public int peakKb;
        public int pssKb;
        public int rssKb;
        public int sampleCount;
        public long startTimeMillis;
        public int swapKb;
        public int threadCount;
        public long uptimeMillis;

        public static final class Builder extends GeneratedMessageLite.Builder<Counters, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Counters.DEFAULT_INSTANCE);
            }
        }

        private Counters() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Not extendable, so index 1 always answers 1 and index 2 ignores its argument; only
            // the extendable messages keep a real memo.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
                case 3:
                    return new Counters();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same lazy, lock-guarded creation as the other messages, so at most one
                    // Counters parser is published to the volatile field.
                    Parser<Counters> parser = PARSER;
                    if (parser == null) {
                        synchronized (Counters.class) {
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
            // Registration must follow the DEFAULT_INSTANCE assignment above, which text order
            // guarantees.
            GeneratedMessageLite.registerDefaultInstance(Counters.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Small message with an int durationSeconds and a boolean isFirst, referenced from
     * AppStateChange.event.
     */
    public static final class Event extends GeneratedMessageLite<Event, Event.Builder> implements MessageLiteOrBuilder {
        public static final Event DEFAULT_INSTANCE = new Event();
        private static volatile Parser<Event> PARSER;
        public int durationSeconds;
        public boolean isFirst;

        public static final class Builder extends GeneratedMessageLite.Builder<Event, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Event.DEFAULT_INSTANCE);
            }
        }

        private Event() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Same index scheme as AppStateChange.a, but with the is-initialized query fixed at 1
            // and the memo setter a no-op.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new Event();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The local copy avoids a second volatile read once the parser exists; the
                    // synchronized recheck covers the first-call race.
                    Parser<Event> parser = PARSER;
                    if (parser == null) {
                        synchronized (Event.class) {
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
            GeneratedMessageLite.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Pairs a session number with a Counters message; counters stays null until set, so readers
     * must handle its absence.
     */
    public static final class Session extends GeneratedMessageLite<Session, Session.Builder> implements MessageLiteOrBuilder {
        public static final Session DEFAULT_INSTANCE = new Session();
        private static volatile Parser<Session> PARSER;
        public Counters counters;
        public int sessionNumber;

        public static final class Builder extends GeneratedMessageLite.Builder<Session, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Session.DEFAULT_INSTANCE);
            }
        }

        private Session() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Same dispatch as Counters.a; index 4 returns a fresh empty Session whose counters
            // field is null.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new Session();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazily creates the shared parser from DEFAULT_INSTANCE under the class lock,
                    // publishing it through the volatile field.
                    Parser<Session> parser = PARSER;
                    if (parser == null) {
                        synchronized (Session.class) {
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
            GeneratedMessageLite.registerDefaultInstance(Session.class, DEFAULT_INSTANCE);
        }
    }
}
