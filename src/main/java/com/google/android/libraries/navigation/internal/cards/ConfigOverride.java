/*
 * Declares a message type that carries no data fields, served through the single hook a: op 0 and
 * op 1 read and set a per-instance flag, ops 3 to 5 return a new instance, a builder or the shared
 * default, and op 6 returns a parser created once and cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.cards;

public final class ConfigOverride extends com.google.android.libraries.navigation.internal.aeq.at<ConfigOverride, ConfigOverride.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<ConfigOverride> PARSER;
    public static final ConfigOverride DEFAULT_INSTANCE = new ConfigOverride();
    /**
     * Holds 2 until op 1 sets it; a null argument gives 0, anything else 1, and op 0 boxes
     * whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    static { com.google.android.libraries.navigation.internal.aeq.at.a(ConfigOverride.class, DEFAULT_INSTANCE); }

    /**
     * Private, so within this file instances are created only by the DEFAULT_INSTANCE initializer
     * and op 3.
     */
    private ConfigOverride() {}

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
            // Zero entries, since the class declares no data fields.
            Object[] objects = new Object[0];
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new ConfigOverride();
        } else {
            if (op == 4) {
                return new Builder();
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op == 6) {
                com.google.android.libraries.navigation.internal.aeq.cp<ConfigOverride> parser = PARSER;
                // Checks once without the lock, then again inside it, so two threads racing on
                // first use store a single parser.
                if (parser == null) {
                    synchronized (ConfigOverride.class) {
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

    public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<ConfigOverride, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        Builder() {
            super(ConfigOverride.DEFAULT_INSTANCE);
        }
    }
}
