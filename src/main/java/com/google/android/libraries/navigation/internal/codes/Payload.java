/*
 * Defines Payload, a message type holding a Settings.Options, an int version and a
 * memoizedIsInitialized byte, plus an empty Builder. The static block creates DEFAULT_INSTANCE and
 * passes it with the class to at.a. The a(int, Object) dispatcher returns the byte, stores it, or
 * hands out that instance, fresh instances, builders or the object lazily cached in parser.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.settings.Settings;

public final class Payload extends at<Payload, Payload.Builder> implements ci {
    public static final Payload DEFAULT_INSTANCE;
    private static volatile cp<Payload> parser;
    public Settings.Options options;
    public int version;
    private byte memoizedIsInitialized;

    private Payload() {
        // 2 differs from both values op 2 stores, 0 and 1, so it stays distinct from them until op
        // 2 runs.
        this.memoizedIsInitialized = (byte) 2;
    }

    // Answers requests from the message runtime, selected by operation code.
    @Override
    protected final Object a(int op, Object arg) {
        // The switch is offset by one; op 1 reads the byte, op 2 writes it, and ops outside 1 to 7
        // throw.
        switch(op - 1) {
        case 0:
            return this.memoizedIsInitialized;
        case 1:
            // Stores 1 for a non-null arg and 0 for null; op 1 then returns what was stored.
            this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        case 2:
            Object[] objects = new Object[]{"", ""};

            return at.a(Payload.DEFAULT_INSTANCE, "", objects);
        case 3:
            return new Payload();
        case 4:
            return new Builder();
        case 5:
            return Payload.DEFAULT_INSTANCE;
        case 6: {
            // Double-checked locking on the volatile parser field keeps creation to one object
            // even under concurrent first calls.
            cp result = Payload.parser;
            if(result == null) {
                synchronized(Payload.class) {
                    result = Payload.parser;
                    if(result == null) {
                        result = new at.a<>(Payload.DEFAULT_INSTANCE);
                        Payload.parser = result;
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
        // Assigned before at.a receives it, and before any Builder is made, since the Builder
        // constructor passes DEFAULT_INSTANCE to super.
        Payload payload = new Payload();
        DEFAULT_INSTANCE = payload;
        at.a(Payload.class, payload);
    }

    public static final class Builder extends at.b<Payload, Builder> implements ci {
        Builder() {
            super(Payload.DEFAULT_INSTANCE);
        }
    }
}
