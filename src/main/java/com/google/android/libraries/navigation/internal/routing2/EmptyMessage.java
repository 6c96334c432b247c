/*
 * A protobuf-lite message type with no fields, plus its builder. One default instance is created
 * and registered when the class loads. The dispatch method serves the runtime's requests from that
 * instance: initialization status, message info, fresh instances, a builder, the default itself
 * and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile Parser<EmptyMessage> PARSER;

    private EmptyMessage() {
    }


    static {
        // The constructor is private, so new instances come only from this block and from the
        // dispatch method's instance case; registering lets the runtime look the default up by
        // class.
        EmptyMessage messageLite = new EmptyMessage();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, messageLite);
    }

    // Generated-message dispatch: always initialized, no fields.
    @java.lang.Override
    protected final Object a(int method, Object obj) {
        // Request codes start at 1, so subtracting one maps them onto cases 0 to 6; any other code
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                // No initialization state is cached for this message, so the request to record it
                // does nothing.
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: once PARSER is set, the volatile read skips the
                    // lock, and re-reading inside the lock stops two threads from each creating a
                    // parser.
                    synchronized (EmptyMessage.class) {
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

    public static final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessageBuilder> implements MessageLiteOrBuilder {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
