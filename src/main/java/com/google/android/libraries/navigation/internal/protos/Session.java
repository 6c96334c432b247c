/*
 * Defines the Session message, which holds a config object and integer flags and, unlike the
 * classes in Messages, records whether it has been initialized in a memoized byte. Requests to its
 * dispatch method a(int, Object) read or set that byte, return the default instance, a new
 * instance or a new builder, or lazily create a shared parser.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Session extends at<Session, Session.Builder> implements ci {
    public static final Session DEFAULT_INSTANCE;
    private static volatile cp<Session> parser;
    public com.google.android.libraries.navigation.internal.afd.a config;

    public int flags;

    private Session() {
    }

    static {
        Session defaultInstance = new Session();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(Session.class, defaultInstance);
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        byte b = 1;
        switch (methodToInvoke - 1) {
            case 0:
                // Returns the memoized byte, which stays 2 until request 2 sets it.
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // A null argument records 0 and any non-null argument records 1; the request
                // itself returns null.
                if (arg0 == null) {
                    b = 0;
                }
                memoizedIsInitialized = b;
                return null;
            case 2:
                Object[] objects = {"", ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Session();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<Session> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Session.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new at.a<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts at 2, a third value distinct from the 0 and 1 that request 2 can store.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Builder for {@link Session}.
     */
    public static final class Builder extends at.b<Session, Builder> implements ci {
        Builder() {
            super(Session.DEFAULT_INSTANCE);
        }
    }
}
