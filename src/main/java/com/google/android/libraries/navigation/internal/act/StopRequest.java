/*
 * Defines a message type with no fields, handled by GeneratedMessageLite. The single default
 * instance is created and registered when the class initializes, and builders copy from it. The
 * dispatch method a returns message info, new instances, builders, the default instance, or a
 * shared parser built on first use.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class StopRequest extends GeneratedMessageLite<StopRequest, com.google.android.libraries.navigation.internal.act.StopRequest.Builder> implements MessageLiteOrBuilder {
    public static final StopRequest DEFAULT_INSTANCE;
    /**
     * Lazily filled by a; volatile, so a non-null read implies a fully constructed parser.
     */
    private static volatile Parser<StopRequest> PARSER;

    private StopRequest() {
    }

    static {
        // Assigned before registration because builders and case 5 read this field.
        DEFAULT_INSTANCE = new StopRequest();
        GeneratedMessageLite.registerDefaultInstance(StopRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StopRequest, com.google.android.libraries.navigation.internal.act.StopRequest.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // Ordinals start at 1: n = 6 returns DEFAULT_INSTANCE, and n outside 1 to 7 throws.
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
                // Empty, as the message has no fields.
                arrobject = new Object[]{};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new StopRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Falls through to the parser code.
            case 6: 
        }
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = StopRequest.class;
            // Re-reads PARSER under the class lock so a waiting thread reuses an already stored
            // parser.
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StopRequest>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
