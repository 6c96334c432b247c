/*
 * Defines a message type with no fields on top of GeneratedMessageLite. Class initialization
 * creates one default instance and registers it. Builders are seeded from it, and the dispatch
 * method a returns message info, new instances, builders, the default instance or a lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class ShutdownRequest extends GeneratedMessageLite<ShutdownRequest, com.google.android.libraries.navigation.internal.act.ShutdownRequest.Builder> implements MessageLiteOrBuilder {
    public static final ShutdownRequest DEFAULT_INSTANCE;
    /**
     * Null until case 6 first runs; volatile, so threads skipping the lock see a complete parser.
     */
    private static volatile Parser<ShutdownRequest> PARSER;

    private ShutdownRequest() {
    }

    static {
        // Created first because registration and the Builder constructor both depend on it.
        DEFAULT_INSTANCE = new ShutdownRequest();
        GeneratedMessageLite.registerDefaultInstance(ShutdownRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShutdownRequest, com.google.android.libraries.navigation.internal.act.ShutdownRequest.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // Case k handles ordinal k + 1, so n = 2 maps to case 1 and returns null; any n outside 1
        // to 7 throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                arrobject = new Object[]{};
                // Empty, matching a message with no fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new ShutdownRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // No body, so it falls through to the parser code.
            case 6: 
        }
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = ShutdownRequest.class;
            // Lock and re-read keep concurrent first callers from each making a parser.
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ShutdownRequest>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
