/*
 * Defines EmptyMessage, a message type with no fields. It has a private constructor, a default
 * instance made in a static block and passed to at.a, and the same a(int, Object) dispatcher as
 * the other types here. Its Builder only passes the default instance to its superclass.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessage extends at<EmptyMessage, EmptyMessage.Builder> implements ci {
    public static final EmptyMessage defaultInstance;
    private static volatile cp<EmptyMessage> parser;

    private EmptyMessage() {
    }

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        defaultInstance = emptyMessage;
        at.a(EmptyMessage.class, emptyMessage);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // With no fields and no memoized flag, code 1 always answers 1 and code 2 ignores
                // obj.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length array, since there is no field to describe; at.a still receives
                // defaultInstance with it.
                Object[] objArr = new Object[0];
                return at.a(defaultInstance, "", objArr);
            case 3:
                return new EmptyMessage();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The same double-checked locking as the other types, so only one parser is
                // created even when threads race.
                cp<EmptyMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (EmptyMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new at.a<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<EmptyMessage, EmptyMessage.Builder> implements ci {
        Builder() {
            super(EmptyMessage.defaultInstance);
        }
    }
}
