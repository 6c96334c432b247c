/*
 * Defines a ProtoMessage type with no declared fields that, unlike Empty, keeps a
 * memoizedIsInitialized byte. Case 0 of dynamicMethod reads that byte and case 1 sets it. The
 * remaining cases return an empty schema array, a new Flag, a new Builder, the shared
 * DEFAULT_INSTANCE or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class Flag extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Flag, Flag.Builder> implements MessageLiteOrBuilder {
    public static final Flag DEFAULT_INSTANCE = new Flag();
    private static volatile Parser<Flag> PARSER;
    /**
     * Holds 2 until case 1 first runs, since case 1 only ever writes 0 or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Flag, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Flag.DEFAULT_INSTANCE);
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Flag.class, DEFAULT_INSTANCE);
    }

    private Flag() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                // Boxes the current byte, so callers can tell 2 (never set) from 0 or 1.
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // A non-null arg1 gives 1 and null gives 0; a later call replaces an earlier
                // result.
                memoizedIsInitialized = (byte) (arg1 != null ? 1 : 0);
                return null;
            case 2:
                // Zero-length because this type declares no fields.
                Object[] objects = new Object[0];
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Flag();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Fast path without a lock. The synchronized block below re-reads PARSER so that
                // only one LazyParser is assigned even when threads race.
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                synchronized (Flag.class) {
                    _parser = PARSER;
                    if (_parser == null) {
                        _parser = new com.google.android.libraries.navigation.internal.core.ProtoMessage.LazyParser(DEFAULT_INSTANCE);
                        PARSER = _parser;
                    }
                }
                return _parser;
            default:
                // Any request number other than 1 to 7 is rejected here.
                throw new UnsupportedOperationException();
        }
    }
}
