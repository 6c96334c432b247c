/*
 * Wraps the Counters message, which records three ints: histogram, counter and count. Its dispatch
 * method a returns new instances, builders, the default instance or a lazily created parser,
 * chosen by index. For method 3 it passes at.a an array that carries MetricsHistogram's validator.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class NavigationMetrics {
    public static final class Counters extends at<Counters, Counters.CountersBuilder> implements ci {
        private static volatile cp<Counters> PARSER;
        public static final Counters DEFAULT_INSTANCE = new Counters();
        public int bitField0;
        /**
         * Holds a plain int rather than a MetricsHistogram, so any int can be stored here.
         * MetricsHistogram.forNumber converts it and returns null outside 0 to 4.
         */
        public int histogram;
        public int counter;
        public int count;

        static {
            at.a(Counters.class, DEFAULT_INSTANCE);
        }

        private Counters() {
        }

        // Dispatches the message's generic operations by method index.
        @Override
        protected final Object a(int method, Object obj) {
            int i = method - 1;
            if (i == 0) {
                return (byte) 1;
            }
            if (i == 1) {
                return null;
            }
            if (i == 2) {
                // validator() returns a singleton, so every pass through this branch hands at.a
                // the same validator object.
                Object[] objArr = {"", "", MetricsHistogram.validator(), "", ""};
                return at.a(DEFAULT_INSTANCE, "", objArr);
            }
            if (i == 3) {
                return new Counters();
            }
            if (i == 4) {
                return new CountersBuilder();
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i != 6) {
                throw new UnsupportedOperationException();
            }
            // The volatile read skips locking after the first creation, and the recheck under the
            // lock keeps racing threads from building two parsers.
            cp parser = PARSER;
            if (parser == null) {
                synchronized (Counters.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new at.a<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        public static final class CountersBuilder extends at.b<Counters, CountersBuilder> implements ci {
            CountersBuilder() {
                // Passes the enclosing Counters default instance, the same object returned for
                // method 6.
                super(NavigationMetrics.Counters.DEFAULT_INSTANCE);
            }
        }
    }
}
