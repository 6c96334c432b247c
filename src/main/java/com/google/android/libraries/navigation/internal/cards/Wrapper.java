/*
 * Defines a two-level ProtoMessage: Wrapper holds a Detail in detail_, and the nested Detail holds
 * a Settings2 in extra_. Each level has its own DEFAULT_INSTANCE, volatile PARSER, Builder,
 * memoized byte and dynamicMethod. Apart from the field reference, the two levels share no state.
 * Detail's static block registers Detail only when Detail itself is initialized, which Java does
 * separately from Wrapper's initialization.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class Wrapper extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Wrapper, Wrapper.Builder> implements MessageLiteOrBuilder {
    public static final Wrapper DEFAULT_INSTANCE = new Wrapper();
    private static volatile Parser<Wrapper> PARSER;
    /**
     * Declared but not referenced by the code in this class.
     */
    public int bitField0_;
    /**
     * Null in a new Wrapper. Its type is the nested Detail below, whose own extra_ field refers to
     * a Settings2.
     */
    public Detail detail_;
    /**
     * Starts at 2; case 1 of Wrapper's dynamicMethod replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Wrapper, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Wrapper.DEFAULT_INSTANCE);
        }
    }

    public static final class Detail extends com.google.android.libraries.navigation.internal.core.ProtoMessage<Detail, Detail.Builder> implements MessageLiteOrBuilder {
        /**
         * Separate from Wrapper.DEFAULT_INSTANCE. Inside Detail, the unqualified name
         * DEFAULT_INSTANCE refers to this field, because a nested class's own field shadows the
         * outer one.
         */
        public static final Detail DEFAULT_INSTANCE = new Detail();
        /**
         * Detail's own parser slot, filled under a lock on Detail.class rather than Wrapper.class,
         * so the two levels never contend for the same lock.
         */
        private static volatile Parser<Detail> PARSER;
        public int bitField0_;
        public Settings2 extra_;
        /**
         * Independent of Wrapper's byte of the same name, and also starts at 2.
         */
        private byte memoizedIsInitialized = (byte) 2;

        public static final class Builder extends com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder<Detail, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Detail.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs when Detail is first initialized. Loading Wrapper, or declaring a field of type
            // Detail, does not by itself trigger this registration.
            ProtoMessage.registerDefaultInstance(Detail.class, DEFAULT_INSTANCE);
        }

        private Detail() {
        }

        @Override
        protected final Object dynamicMethod(int which, Object arg1) {
            switch (which - 1) {
                case 0:
                    // Reports Detail's own byte; the outer Wrapper's byte is unaffected.
                    return Byte.valueOf(memoizedIsInitialized);
                case 1:
                    // Non-null arg1 stores 1 and null stores 0, on this Detail only.
                    memoizedIsInitialized = (byte) (arg1 != null ? 1 : 0);
                    return null;
                case 2:
                    // Two entries, the same count as Wrapper's array.
                    Object[] objects = {"", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Detail();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser _parser = PARSER;
                    if (_parser != null) {
                        return _parser;
                    }
                    // Re-reads Detail's PARSER under the lock so that concurrent first callers end
                    // up with a single LazyParser built on Detail.DEFAULT_INSTANCE.
                    synchronized (Detail.class) {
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

    static {
        // Registers Wrapper's default instance only. Detail is registered by its own static block.
        ProtoMessage.registerDefaultInstance(Wrapper.class, DEFAULT_INSTANCE);
    }

    private Wrapper() {
    }

    @Override
    protected final Object dynamicMethod(int which, Object arg1) {
        switch (which - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // Stores 1 for non-null arg1 and 0 for null, in Wrapper's byte only.
                memoizedIsInitialized = (byte) (arg1 != null ? 1 : 0);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A fresh Wrapper whose detail_ is null.
                return new Wrapper();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser _parser = PARSER;
                if (_parser != null) {
                    return _parser;
                }
                // Locks Wrapper.class, distinct from the lock Detail uses, and re-checks PARSER
                // before creating the parser.
                synchronized (Wrapper.class) {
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
