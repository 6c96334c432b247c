/*
 * Defines the Timestamps message, whose values field takes longs, and its Builder, whose add
 * appends one value. A static block registers the default instance with at, and the numbered
 * a(int, Object) dispatch answers generic requests, creating the parser lazily.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bg;
import com.google.android.libraries.navigation.internal.core.bu;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TimestampsProto {
    public static final class Timestamps extends at<Timestamps, Timestamps.Builder> implements ci {
        private static volatile cp<Timestamps> PARSER;
        public static final Timestamps DEFAULT_INSTANCE = new Timestamps();
        /**
         * Every new message starts out referring to the same bu.b object, so ensureValuesIsMutable
         * runs before each write in add.
         */
        public bg values = bu.b;

        static {
            at.a(Timestamps.class, DEFAULT_INSTANCE);
        }

        private Timestamps() {
        }

        final void ensureValuesIsMutable() {
            bg bgVar = this.values;
            // Swaps in at.a(values) only when values.a() reports false; otherwise the current
            // object is kept and written to directly.
            if (!bgVar.a()) {
                this.values = at.a(bgVar);
            }
        }

        // Generated message dispatch: the argument selects which message operation is performed.
        @Override
        protected final Object a(int what, Object obj) {
            // what is 1-based: what = 1 reaches case 0 and what = 7 reaches the parser case, and
            // any value outside 1 to 7 throws UnsupportedOperationException.
            switch (what - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {""};
                    return at.a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Timestamps();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: the volatile read skips the lock once PARSER is set,
                    // and the second read inside the lock stops two threads from both creating a
                    // parser.
                    cp<Timestamps> parser = PARSER;
                    if (parser == null) {
                        synchronized (Timestamps.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends at.b<Timestamps, Builder> implements ci {
            Builder() {
                super(Timestamps.DEFAULT_INSTANCE);
            }

            public final Builder add(long j) {
                // When c_3 is set, p() runs and the flag is cleared before the write, so later
                // adds on the same builder skip that step.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                Timestamps timestamps = (Timestamps) this.b_4;
                timestamps.ensureValuesIsMutable();
                timestamps.values.a(j);
                return this;
            }
        }
    }
}
