/*
 * Defines a message type with no fields, whose only state is a static default instance and a
 * parser built lazily. The static initializer creates the default before anything can use it. The
 * dispatch method a returns the object that matches the number it is given.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyConfig extends at<EmptyConfig, EmptyConfig.Builder> implements ci {
    public static final EmptyConfig DEFAULT_INSTANCE;
    private static volatile cp<EmptyConfig> PARSER;

    private EmptyConfig() {
    }

    public static final class Builder extends at.b<EmptyConfig, EmptyConfig.Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Keyed on i minus one: i of 1 gives the byte 1, 4 a fresh instance, 6 the shared default
        // and 7 the parser, while any i outside 1 to 7 throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EmptyConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<EmptyConfig> parser = PARSER;
                // The volatile read skips the lock once the parser exists, and the re-read under
                // the lock stops two threads from each storing one.
                if (parser == null) {
                    synchronized (EmptyConfig.class) {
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

    static {
        EmptyConfig emptyConfig = new EmptyConfig();
        DEFAULT_INSTANCE = emptyConfig;
        at.a(EmptyConfig.class, emptyConfig);
    }
}
