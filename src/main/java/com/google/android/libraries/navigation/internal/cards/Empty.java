/*
 * Defines a ProtoMessage type with no fields of its own. It has a shared DEFAULT_INSTANCE, a
 * Builder seeded from it, and a dynamicMethod that answers numbered requests with constants, new
 * objects, the default instance or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class Empty extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Empty, Empty.Builder> implements MessageLiteOrBuilder {
    /**
     * Initialized before the static block because of textual order, so the registration there gets
     * this object and not null.
     */
    public static final Empty DEFAULT_INSTANCE = new Empty();
    private static volatile Parser<Empty> PARSER;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Empty, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Empty.DEFAULT_INSTANCE);
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Empty.class, DEFAULT_INSTANCE);
    }

    private Empty() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        // which runs from 1 to 7; subtracting one gives cases 0 to 6, and any other value throws.
        switch (which - 1) {
            case 0:
                // Constant 1 with no stored flag; case 1 likewise stores nothing and just returns
                // null.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length array because this type declares no fields; Bounds passes four
                // entries here.
                Object[] objects = new Object[0];
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Empty();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This read needs no lock. Only callers that find null take the lock below, where
                // PARSER is read again, so at most one LazyParser is ever assigned.
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                synchronized (Empty.class) {
                    _parser = PARSER;
                    if (_parser == null) {
                        _parser = new com.google.android.libraries.navigation.internal.core.ProtoMessage.LazyParser(DEFAULT_INSTANCE);
                        PARSER = _parser;
                    }
                }
                return _parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
