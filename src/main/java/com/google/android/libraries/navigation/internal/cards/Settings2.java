/*
 * Defines a ProtoMessage type with bitField0_, an int kind_, an Object payload_, a
 * ParkingSearchRequest-typed payload_bitField0_, and a memoized byte. A shared DEFAULT_INSTANCE
 * and a Builder seeded from it support the usual dynamicMethod dispatch. In that dispatch, case 0
 * reads the byte, case 1 sets it, and case 2 passes a four-entry array to newMessageInfo.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class Settings2 extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Settings2, Settings2.Builder> implements MessageLiteOrBuilder {
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    private static volatile Parser<Settings2> PARSER;
    public int bitField0_;
    public int kind_;
    /**
     * Typed as Object, so readers have to cast it, and it is null in a new instance.
     */
    public Object payload_;
    /**
     * Null in a new instance, like payload_.
     */
    public ParkingSearchRequest payload_bitField0_;
    /**
     * Holds 2 until case 1 runs; from then on it is 0 or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Settings2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Settings2.DEFAULT_INSTANCE);
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }

    private Settings2() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                // Boxes the stored byte, so 2 can still be told apart from 0 and 1.
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // Written as arg1 == null ? 0 : 1, which gives the same mapping as the other
                // types' form: null gives 0 and anything else gives 1.
                memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                // Four entries, the same count as Bounds.
                Object[] objects = {"", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Settings2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                // Re-checks PARSER under the Settings2 class lock so that only one LazyParser is
                // assigned even under concurrent first calls.
                synchronized (Settings2.class) {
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
