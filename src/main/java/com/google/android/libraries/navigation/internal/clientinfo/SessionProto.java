/*
 * Defines the Session message: paging and index ints, a request count, flags, a source code, a
 * nested Counters.CounterList and a StateProto.Snapshot. a(int, Object) serves every operation;
 * unlike ClientContext, it keeps an initialized byte that i == 1 reads and i == 2 overwrites based
 * on obj. The parser is created once, lazily, under the class lock, and SessionBuilder starts from
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Counters;

public final class SessionProto {
    public static final class Session extends at<Session, Session.SessionBuilder> implements ci {
        public static final Session DEFAULT_INSTANCE = new Session();
        private static volatile cp<Session> PARSER;
        /**
         * Starts at 2; the only values a(2, obj) writes are 0 and 1, so 2 shows that nothing has
         * been recorded yet.
         */
        private byte initialized = 2;
        public Counters.CounterList clientInfo;
        public int bitField;
        /**
         * endIndex, pageOffset, pageSize and startIndex start at -1, while the other ints start at
         * 0, so a fresh Session reports -1 for these four.
         */
        public int endIndex = -1;
        public int flags;
        public int pageOffset = -1;
        public int pageSize = -1;
        public int requestCount;
        public int sourceCode;
        public int startIndex = -1;
        public StateProto.Snapshot surfaceState;

        private Session() {
        }

        // The index selects which generated-message operation is requested.
        @Override
        protected final Object a(int i, Object obj) {
            if (i - 1 == 0) {
                return this.initialized;
            }
            if (i - 1 == 1) {
                // Example: a(2, null) stores 0, and a(2, x) with any non-null x stores 1; the next
                // a(1, ...) returns that value.
                this.initialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            if (i - 1 == 2) {
                Object[] os = {"", "", "", "", "", "", "", "", "", ""};
                return at.a(DEFAULT_INSTANCE, "", os);
            }
            if (i - 1 == 3) {
                return new Session();
            }
            if (i - 1 == 4) {
                return new SessionBuilder();
            }
            if (i - 1 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i - 1 != 6) {
                throw new UnsupportedOperationException();
            }
            // The volatile field is read without a lock first; the locked re-read ensures that
            // racing first callers all receive the one parser stored.
            cp<Session> parser = PARSER;
            if (parser == null) {
                synchronized (Session.class) {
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
            at.a(Session.class, DEFAULT_INSTANCE);
        }

        public static final class SessionBuilder extends at.b<Session, SessionBuilder> implements ci {
            SessionBuilder() {
                super(Session.DEFAULT_INSTANCE);
            }
        }
    }
}
