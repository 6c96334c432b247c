/*
 * Defines a ProtoMessage type with four int fields: bitField0_, left_, top_ and right_. It has one
 * shared DEFAULT_INSTANCE, a Builder that starts from that instance, and a parser created on first
 * request. dynamicMethod ties these together by mapping a request number to a constant, a schema
 * array, a fresh object, the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class Bounds extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Bounds, Bounds.Builder> implements MessageLiteOrBuilder {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order, so registerDefaultInstance always receives this object rather than null.
     */
    public static final Bounds DEFAULT_INSTANCE = new Bounds();
    /**
     * Null until case 6 is first requested. It is volatile so that a parser assigned under the
     * lock is seen fully built by threads that read it without the lock.
     */
    private static volatile Parser<Bounds> PARSER;
    public int bitField0_;
    public int left_;
    public int top_;
    public int right_;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Bounds, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Bounds.DEFAULT_INSTANCE);
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE);
    }

    private Bounds() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        // Request numbers are one-based, so a which of 1 lands in case 0. Any value outside 1 to 7
        // falls to the default and throws UnsupportedOperationException.
        switch (which - 1) {
            case 0:
                // Always 1, and case 1 ignores its argument, because this type keeps no memoized
                // byte to read or update.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Bounds();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                // Double-checked locking: the unlocked read above serves every call after the
                // first. Re-reading PARSER inside the lock stops two threads that both saw null
                // from each creating a LazyParser.
                synchronized (Bounds.class) {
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
