/*
 * Defines a request message with no fields, which carries only a static default instance and a
 * parser built on first use. The static initializer sets up the default so that Builder and the
 * dispatch method a can return it.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyRequest extends at<EmptyRequest, EmptyRequest.Builder> implements ci {
    public static final EmptyRequest DEFAULT_INSTANCE;
    private static volatile cp<EmptyRequest> PARSER;

    private EmptyRequest() {
    }

    public static final class Builder extends at.b<EmptyRequest, EmptyRequest.Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Dispatch uses i minus one: i of 2 returns null, 3 the at.a result over an empty array
        // and 5 a new Builder, while any i below 1 or above 7 throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EmptyRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<EmptyRequest> parser = PARSER;
                // The lock is taken only while PARSER is unset, and the second read inside it
                // makes a thread that lost the race reuse the parser already stored.
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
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
        EmptyRequest emptyRequest = new EmptyRequest();
        DEFAULT_INSTANCE = emptyRequest;
        at.a(EmptyRequest.class, emptyRequest);
    }
}
