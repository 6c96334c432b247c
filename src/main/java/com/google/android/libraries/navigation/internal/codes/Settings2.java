/*
 * Defines Options, a message type of eight int fields with an empty Builder, and Toggle, an enum
 * of three constants numbered 0 to 2. The a(int, Object) dispatcher follows the pattern of the
 * other message types. Its op 3 array, however, mixes strings with the verifier returned by
 * Toggle.getVerifier. That verifier, ToggleVerifier, accepts an int exactly when Toggle.forNumber
 * maps it to a constant, so Toggle's numbering decides which ints it accepts.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Settings2 {

    public static final class Options extends at<Options, Options.Builder> implements ci {
        public static final Options DEFAULT_INSTANCE;
        private static volatile cp<Options> parser;
        public int flags;

        public int retries;

        public int timeout;

        public int limit;

        public int priority;

        public int count;

        public int level;

        public int mode;

        private Options() {
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            // ops 1 through 7 map to cases 0 through 6; any other op throws.
            switch(op - 1) {
            case 0:
                // Always 1, since Options keeps no memoizedIsInitialized byte.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Fifteen entries: strings at indexes 0, 1 and every odd index up to 13, and the
                // same ToggleVerifier.INSTANCE at each even index from 2 to 14, seven times in
                // all.
                Object[] objects = new Object[]{"", "", Toggle.getVerifier(), "", Toggle.getVerifier(), "", Toggle.getVerifier(), "", Toggle.getVerifier(), "", Toggle.getVerifier(), "", Toggle.getVerifier(), "", Toggle.getVerifier()};

                return at.a(Options.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Options();
            case 4:
                return new Builder();
            case 5:
                return Options.DEFAULT_INSTANCE;
            case 6: {
                // The volatile read and the re-read under the class lock keep parser to a single
                // created object across threads.
                cp result = Options.parser;
                if(result == null) {
                    synchronized(Options.class) {
                        result = Options.parser;
                        if(result == null) {
                            result = new at.a<>(Options.DEFAULT_INSTANCE);
                            Options.parser = result;
                        }
                    }
                }

                return result;
            }
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // DEFAULT_INSTANCE is set before at.a runs, and the Builder constructor depends on it.
            Options options = new Options();
            DEFAULT_INSTANCE = options;
            at.a(Options.class, options);
        }

        public static final class Builder extends at.b<Options, Builder> implements ci {
            Builder() {
                super(Options.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbers are fixed per constant; a() and the public number field both expose them, and
         * forNumber inverts them.
         */
        public enum Toggle implements bb {
            UNKNOWN(0),
            ON(1),
            OFF(2);

            public final int number;

            Toggle(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Includes the identity hash, so two runs print different text; for ON the tail
                // reads number=1 name=ON>.
                return "<" + Toggle.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + this.number + " name=" + this.name() + ">";
            }

            /**
             * Returns null for any number without a constant, such as 3 or -1; ToggleVerifier
             * relies on that null.
             */
            public static Toggle forNumber(int value) {
                switch(value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return ON;
                case 2:
                    return OFF;
                default:
                    return null;
                }
            }

            /**
             * Returns the same ToggleVerifier.INSTANCE on every call.
             */
            public static bd getVerifier() {
                return ToggleVerifier.INSTANCE;
            }
        }
    }
}
