/*
 * Defines Request2, a message type with the same fields as Payload, a Settings.Options, an int
 * version and a memoizedIsInitialized byte, and an empty Builder. Its static block builds
 * DEFAULT_INSTANCE and hands it with the class to at.a. The a(int, Object) dispatcher reads and
 * writes the byte, or returns that instance, new instances, builders or the shared object lazily
 * kept in parser.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.settings.Settings;

public final class Request2 extends at<Request2, Request2.Builder> implements ci {
    public static final Request2 DEFAULT_INSTANCE;
    private static volatile cp<Request2> parser;
    public Settings.Options options;
    public int version;
    private byte memoizedIsInitialized;

    private Request2() {
        // 2 is neither 0 nor 1, the only values op 2 writes, so it is distinguishable until op 2
        // runs.
        this.memoizedIsInitialized = (byte) 2;
    }

    // Answers requests from the message runtime, selected by operation code.
    @Override
    protected final Object a(int op, Object arg) {
        // op minus one selects the case, so op 2 reaches case 1; ops outside 1 to 7 throw
        // UnsupportedOperationException.
        switch(op - 1) {
        case 0:
            return this.memoizedIsInitialized;
        case 1:
            // A null arg stores 0 and any other arg stores 1.
            this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        case 2:
            Object[] objects = new Object[]{"", ""};

            return at.a(Request2.DEFAULT_INSTANCE, "", objects);
        case 3:
            return new Request2();
        case 4:
            return new Builder();
        case 5:
            return Request2.DEFAULT_INSTANCE;
        case 6: {
            // The volatile first read lets later calls skip the lock, and the second read under
            // the lock stops a racing thread from replacing an object already created.
            cp result = Request2.parser;
            if(result == null) {
                synchronized(Request2.class) {
                    result = Request2.parser;
                    if(result == null) {
                        result = new at.a<>(Request2.DEFAULT_INSTANCE);
                        Request2.parser = result;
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
        // Runs once; every Builder and every op 6 call share the resulting object.
        Request2 request2 = new Request2();
        DEFAULT_INSTANCE = request2;
        at.a(Request2.class, request2);
    }

    public static final class Builder extends at.b<Request2, Builder> implements ci {
        Builder() {
            super(Request2.DEFAULT_INSTANCE);
        }
    }
}
