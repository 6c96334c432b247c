/*
 * A message with no fields. a(int, Object) answers byte 1 when i is 1 and null when i is 2; for 3
 * through 7 it returns the at.a result over DEFAULT_INSTANCE and a zero-length array, a new
 * instance, a new builder, the shared default, or a parser built once. Any other i throws
 * UnsupportedOperationException. The builder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessage extends at<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements ci {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private static volatile cp<EmptyMessage> PARSER;

    private EmptyMessage() {
    }

    // The index selects which generated-message operation is requested.
    @Override
    protected final Object a(int i, Object obj) {
        if (i - 1 != 0) {
            if (i - 1 != 1) {
                if (i - 1 == 2) {
                    // The array has no entries, matching the absence of declared fields.
                    Object[] os = new Object[0];
                    return at.a(DEFAULT_INSTANCE, "", os);
                }
                if (i - 1 == 3) {
                    return new EmptyMessage();
                }
                if (i - 1 == 4) {
                    return new EmptyMessageBuilder();
                }
                if (i - 1 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i - 1 != 6) {
                    throw new UnsupportedOperationException();
                }
                // Reads the volatile PARSER once; only on null does it lock the class and re-read,
                // so concurrent first calls still end up with one stored parser.
                cp<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        cp<EmptyMessage> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return null;
        }
        // For i == 1 the result is byte 1 unconditionally, since there is nothing to check.
        return (byte) 1;
    }

    static {
        // Runs once during class initialization, after DEFAULT_INSTANCE is set, because that
        // field's initializer comes first in the source.
        at.a(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    public static final class EmptyMessageBuilder extends at.b<EmptyMessage, EmptyMessageBuilder> implements ci {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
