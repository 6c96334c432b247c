/*
 * Defines a type with no fields whose only behavior is the method a, which answers seven numbered
 * requests: a constant byte, a no-op, a call passing DEFAULT_INSTANCE with an empty array, a fresh
 * instance, a fresh builder, the shared default, and a lazily built parser. The static block sets
 * the default before any instance method can run, and the builder starts from that default.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessage extends at<EmptyMessage,
        EmptyMessage.EmptyMessageBuilder> implements ci {

    public static final EmptyMessage DEFAULT_INSTANCE;
    /**
     * Case 6 reads this into a local once, so after creation each request costs a single volatile
     * read.
     */
    private static volatile cp<EmptyMessage> PARSER;

    private EmptyMessage() {
    }

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        at.a(EmptyMessage.class, emptyMessage);
    }


    @Override
    protected final Object a(int i, Object obj) {
        // Request codes start at 1, so i=1 lands on case 0 and i=7 on case 6, while i=0 or i=8
        // falls to default and throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{});
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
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

    public static final class EmptyMessageBuilder extends at.b<EmptyMessage,
            EmptyMessageBuilder> implements ci {

        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
