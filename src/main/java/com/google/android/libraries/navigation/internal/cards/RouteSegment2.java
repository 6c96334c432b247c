/*
 * Defines a message with an int count and an Options value, plus Options itself as a nested
 * message with no fields. Each class has its own PARSER, DEFAULT_INSTANCE, memo flag and hook a
 * with the same seven ops, so RouteSegment2's default and parser are separate from those of
 * Options. The outer op 2 lists two entries for its two fields, while the nested one lists none.
 */
package com.google.android.libraries.navigation.internal.cards;

public final class RouteSegment2 extends com.google.android.libraries.navigation.internal.aeq.at<RouteSegment2, RouteSegment2.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<RouteSegment2> PARSER;
    /**
     * Built before the static registration block runs, since static initializers follow text
     * order.
     */
    public static final RouteSegment2 DEFAULT_INSTANCE = new RouteSegment2();
    public int count;
    /**
     * Starts null, not Options.DEFAULT_INSTANCE, in every new instance.
     */
    public Options details;
    private byte memoizedIsInitialized = 2;

    static { com.google.android.libraries.navigation.internal.aeq.at.a(RouteSegment2.class, DEFAULT_INSTANCE); }

    private RouteSegment2() {}

    // Generated-message hook: the id selects which operation to run.
    @Override
    protected final Object a(int methodId, Object arg) {
        // methodId 5 maps to op 4 and returns a new Builder; values outside 1 to 7 throw.
        int op = methodId - 1;
        if (op == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (op == 1) {
            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        } else if (op == 2) {
            Object[] objects = {"", ""};
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new RouteSegment2();
        } else {
            if (op == 4) {
                return new Builder();
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op == 6) {
                com.google.android.libraries.navigation.internal.aeq.cp<RouteSegment2> parser = PARSER;
                // The first check avoids the lock after the parser exists; the second, under the
                // class lock, keeps concurrent first calls from each storing a parser.
                if (parser == null) {
                    synchronized (RouteSegment2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<RouteSegment2, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        Builder() {
            super(RouteSegment2.DEFAULT_INSTANCE);
        }
    }

    /**
     * A message type of its own with no fields, declared static so it needs no RouteSegment2
     * instance; its hook matches the outer one op for op.
     */
    public static final class Options extends com.google.android.libraries.navigation.internal.aeq.at<Options, Options.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Options> PARSER;
        /**
         * Separate from the outer DEFAULT_INSTANCE; the plain name inside Options always means
         * this one, since the nested field hides the outer.
         */
        public static final Options DEFAULT_INSTANCE = new Options();
        /**
         * Starts at 2; op 1 sets 0 for a null argument, otherwise 1.
         */
        private byte memoizedIsInitialized = 2;

        static { com.google.android.libraries.navigation.internal.aeq.at.a(Options.class, DEFAULT_INSTANCE); }

        private Options() {}

        // Generated-message hook: the id selects which operation to run.
        @Override
        protected final Object a(int methodId, Object arg) {
            int op = methodId - 1;
            if (op == 0) {
                return Byte.valueOf(memoizedIsInitialized);
            }
            if (op == 1) {
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            } else if (op == 2) {
                // No entries: Options declares no data fields.
                Object[] objects = new Object[0];
                return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
            } else if (op == 3) {
                return new Options();
            } else {
                if (op == 4) {
                    return new Builder();
                }
                if (op == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (op == 6) {
                    com.google.android.libraries.navigation.internal.aeq.cp<Options> parser = PARSER;
                    if (parser == null) {
                        // Locks on Options.class, not RouteSegment2.class, so building either
                        // parser never waits on the other's lock.
                        synchronized (Options.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<Options, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
            /**
             * Options.DEFAULT_INSTANCE is named in full here, though inside Options the plain name
             * would resolve to the same field.
             */
            Builder() {
                super(Options.DEFAULT_INSTANCE);
            }
        }
    }
}
