/*
 * Protocol-buffer-lite response holding an event status and a flag word. It uses the same
 * dispatch, memoized initialization flag, default instance and lazy parser layout as
 * StartSessionRequest.
 */
package com.google.android.libraries.navigation.internal.grpc;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class StartSessionResponse extends GeneratedMessageLite<StartSessionResponse, StartSessionResponse.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<StartSessionResponse> PARSER;
    public static final StartSessionResponse DEFAULT_INSTANCE = new StartSessionResponse();
    public com.google.android.libraries.navigation.internal.events2.Events.AssistantEvent status;
    public int flags;
    /**
     * Begins at 2; operation 2 replaces it with 0 when passed null and 1 otherwise, and operation
     * 1 returns it.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Nothing is initialized here, so status starts null and flags starts at zero.
     */
    private StartSessionResponse() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StartSessionResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read outside the lock is the fast path. The second read inside the
                // lock makes concurrent first calls share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StartSessionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Registered at class load so the runtime can look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(StartSessionResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * Seeded with the default instance, from which built responses start.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<StartSessionResponse, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StartSessionResponse.DEFAULT_INSTANCE);
        }
    }
}
