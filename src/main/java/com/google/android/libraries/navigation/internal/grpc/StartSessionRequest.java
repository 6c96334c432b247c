/*
 * Protocol-buffer-lite request for starting a session, holding an enabled flag, a service config,
 * a client id and a flag word. Its dispatch method a serves the runtime with the memoized
 * initialization flag, the schema, new instances, a builder, the default instance and a lazily
 * built parser.
 */
package com.google.android.libraries.navigation.internal.grpc;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class StartSessionRequest extends GeneratedMessageLite<StartSessionRequest, StartSessionRequest.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<StartSessionRequest> PARSER;
    public static final StartSessionRequest DEFAULT_INSTANCE = new StartSessionRequest();
    public boolean enabled;
    public com.google.android.libraries.navigation.internal.events2.Events.ServiceConfig config;
    public String clientId;
    public int flags;
    /**
     * Starts at 2; operation 2 overwrites it with 1 or 0, and operation 1 reads it back.
     */
    private byte memoizedIsInitialized = 2;

    private StartSessionRequest() {
        // clientId starts as an empty string rather than null; the other fields keep Java
        // defaults, so config starts null.
        this.clientId = "";
    }

    /**
     * The argument is shifted down by one before the switch. So 1 reads the memoized flag, 2
     * stores 0 when arg is null and 1 otherwise, 3 returns the schema, 4 a new message, 5 a
     * builder, 6 the default instance and 7 the parser. Other numbers throw
     * UnsupportedOperationException.
     */
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new StartSessionRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked lazy creation as the other messages, so concurrent first
                // calls share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StartSessionRequest.class) {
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
        GeneratedMessageLite.registerDefaultInstance(StartSessionRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StartSessionRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StartSessionRequest.DEFAULT_INSTANCE);
        }
    }
}
