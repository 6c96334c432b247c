/*
 * Defines a ProtoMessage type holding a Bounds in bounds_ and an int bounds_bitField0_. It has a
 * shared DEFAULT_INSTANCE, a Builder seeded from it, and a dynamicMethod that maps numbered
 * requests to constants, a two-entry schema array, new objects, the default instance or a lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class PageRef extends com.google.android.libraries.navigation.internal.core.ProtoMessage<PageRef, PageRef.Builder> implements MessageLiteOrBuilder {
    public static final PageRef DEFAULT_INSTANCE = new PageRef();
    private static volatile Parser<PageRef> PARSER;
    /**
     * Null in every new PageRef, DEFAULT_INSTANCE included, because the constructor assigns
     * nothing. Code reading it has to allow for null.
     */
    public Bounds bounds_;
    public int bounds_bitField0_;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<PageRef, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(PageRef.DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers execute in textual
        // order.
        ProtoMessage.registerDefaultInstance(PageRef.class, DEFAULT_INSTANCE);
    }

    private PageRef() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                // Fixed at 1 with no stored byte; case 1 does nothing, so repeated requests always
                // give the same answer.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A fresh PageRef separate from DEFAULT_INSTANCE, with bounds_ null and
                // bounds_bitField0_ at 0.
                return new PageRef();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Unlocked read first; the lock below is taken only while PARSER is still null,
                // and the second read keeps the assignment to a single LazyParser.
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                synchronized (PageRef.class) {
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
