/*
 * Defines a message type holding three booleans and a long in public fields, on top of the base
 * type at. The runtime calls a(op, arg) for ops 1 to 7 and gets a new instance, a builder, the
 * shared default or a parser built once. Its table holds only placeholder strings, with no
 * verifier.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Preferences extends at<Preferences, Preferences.Builder> implements ci {
    private Preferences() {}

    public static final class Builder extends at.b<Preferences, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Answers the runtime's requests, selected by op.
    @Override
    protected final Object a(int op, Object arg0) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] objects = {"", "", "", "", ""};
                yield a(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> new Preferences();
            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // A volatile read, then a locked re-read, so only one at.a parser is ever stored
                // in PARSER.
                cp<Preferences> parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }

    public int bitField0;
    public boolean enabled;
    public boolean pinned;
    public boolean visible;
    public long deadlineMillis;
    public static final Preferences DEFAULT_INSTANCE;
    private static volatile cp<Preferences> PARSER;

    static {
        // The default is built inside the static block rather than in the field initializer;
        // either way it exists before a(Preferences.class, ...) registers it and before any
        // Builder reads it.
        Preferences defaultInstance = new Preferences();
        DEFAULT_INSTANCE = defaultInstance;
        a(Preferences.class, defaultInstance);
    }
}
