/*
 * Defines a message with an int size and a geometry Extent, exposed as public fields; the hook a
 * switches on its id to report or record the memo flag, create instances and builders, return the
 * default, or create the parser on first request and reuse it afterwards.
 */
package com.google.android.libraries.navigation.internal.cards;

public final class RouteStep extends com.google.android.libraries.navigation.internal.aeq.at<RouteStep, RouteStep.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<RouteStep> PARSER;
    public static final RouteStep DEFAULT_INSTANCE = new RouteStep();
    /**
     * Both fields start at 0 and null.
     */
    public int size;
    public com.google.android.libraries.navigation.internal.geometry.Extent extent;
    private byte memoizedIsInitialized = 2;

    static { com.google.android.libraries.navigation.internal.aeq.at.a(RouteStep.class, DEFAULT_INSTANCE); }

    /**
     * Private, so within this file new instances come only from op 3 and the default's
     * initializer.
     */
    private RouteStep() {}

    // Generated-message hook: the id selects which operation to run.
    @Override
    protected final Object a(int methodId, Object arg) {
        // methodId 4 gives op 3, a fresh RouteStep; anything outside 1 to 7 throws.
        int op = methodId - 1;
        if (op == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (op == 1) {
            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        } else if (op == 2) {
            // Two entries, one for each data field.
            Object[] objects = {"", ""};
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new RouteStep();
        } else {
            if (op == 4) {
                return new Builder();
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op == 6) {
                com.google.android.libraries.navigation.internal.aeq.cp<RouteStep> parser = PARSER;
                // Locks only on first use; the reread inside the lock means a thread that waited
                // sees the parser another thread stored and returns it.
                if (parser == null) {
                    synchronized (RouteStep.class) {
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

    public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<RouteStep, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        Builder() {
            super(RouteStep.DEFAULT_INSTANCE);
        }
    }
}
