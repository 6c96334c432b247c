/*
 * Groups three linked message types: Request2 holds a Pair2 alongside Payload and Metadata values,
 * Pair2 holds an Item, and Item holds a data Value, so a request nests down through pair and item
 * to a single value. All three types follow the same pattern. Each has a private constructor, a
 * default instance created when the class loads, and a builder seeded from that default. Each also
 * keeps a cached initialization byte and has a dispatch method that the base class calls by
 * operation number to get that byte, a field table, new objects, the default or a lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.common.Metadata;
import com.google.android.libraries.navigation.internal.common.Payload;
import com.google.android.libraries.navigation.internal.data.Value;

public final class NestedMessages {

    public static final class Request2 extends com.google.android.libraries.navigation.internal.aeq.at<Request2, Request2.RequestBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        public static final Request2 defaultInstance;
        public int flags;
        public Pair2 pair;
        public Payload payload;
        public Metadata metadata;
        /**
         * Starts at 2, a value case 1 never writes, so an untouched cache reads differently from a
         * set one.
         */
        private byte memoizedIsInitialized = 2;
        private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Request2> parser;

        // Dispatches the generated message operations by their index.
        @Override
        protected final Object a(int i, Object obj) {
            // Operation numbers are one-based: i = 1 reads the cache, i = 2 writes it, i = 6
            // returns the default and i = 7 returns the parser; any other value throws.
            switch (i - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Example: a null obj stores 0 and any other obj stores 1, and the next i = 1
                    // call returns that byte.
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", ""};
                    return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
                case 3:
                    return new Request2();
                case 4:
                    return new RequestBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // The field is read once without the lock; only when it is null is the class
                    // lock taken and the field read again, so one parser is built even under
                    // contention.
                    com.google.android.libraries.navigation.internal.aeq.cp parser = Request2.parser;
                    if (parser == null) {
                        synchronized (Request2.class) {
                            parser = Request2.parser;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                                Request2.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Request2() {
        }

        static {
            // The default is stored before at.a receives it, and the RequestBuilder constructor
            // reads it; class initialization makes sure this has already happened.
            Request2 instance = new Request2();
            defaultInstance = instance;
            com.google.android.libraries.navigation.internal.aeq.at.a(Request2.class, instance);
        }

        public static final class RequestBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Request2, Request2.RequestBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
            RequestBuilder() {
                super(Request2.defaultInstance);
            }
        }
    }

    /**
     * Middle link of the chain: both Request2 and HolderGroup.Holder refer to it, and it wraps one
     * Item plus a flags word.
     */
    public static final class Pair2 extends com.google.android.libraries.navigation.internal.aeq.at<Pair2, Pair2.PairBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        public static final Pair2 defaultInstance;
        public int flags;
        public Item item;
        /**
         * Uses the same three-state cache as Request2: it holds 2 until case 1 records 0 or 1.
         */
        private byte memoizedIsInitialized = 2;
        private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Pair2> parser;

        // Dispatches the generated message operations by their index.
        @Override
        protected final Object a(int i, Object obj) {
            // i = 3 builds the two-entry field table, while i = 4 and i = 5 return a fresh Pair2
            // and a fresh PairBuilder.
            switch (i - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
                case 3:
                    return new Pair2();
                case 4:
                    return new PairBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Double-checked creation on the volatile field gives every caller the same
                    // parser.
                    com.google.android.libraries.navigation.internal.aeq.cp parser = Pair2.parser;
                    if (parser == null) {
                        synchronized (Pair2.class) {
                            parser = Pair2.parser;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                                Pair2.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Pair2() {
        }

        static {
            Pair2 instance = new Pair2();
            defaultInstance = instance;
            com.google.android.libraries.navigation.internal.aeq.at.a(Pair2.class, instance);
        }

        /**
         * Constructing a builder reads Pair2.defaultInstance, which forces Pair2's static
         * initializer to run first.
         */
        public static final class PairBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Pair2, Pair2.PairBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
            PairBuilder() {
                super(Pair2.defaultInstance);
            }
        }
    }

    /**
     * Innermost link: an Item wraps a single Value and a flags word, and holds no field of the
     * other two types.
     */
    public static final class Item extends com.google.android.libraries.navigation.internal.aeq.at<Item, Item.ItemBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        public static final Item defaultInstance;
        public int flags;
        public Value value;
        /**
         * Holds 2 until a write through case 1; after that it is 0 for a null obj and 1 otherwise.
         */
        private byte memoizedIsInitialized = 2;
        private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Item> parser;

        // Dispatches the generated message operations by their index.
        @Override
        protected final Object a(int i, Object obj) {
            // For instance, i = 6 returns defaultInstance and i = 8 throws
            // UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
                case 3:
                    return new Item();
                case 4:
                    return new ItemBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from replacing a parser another thread has just stored.
                    com.google.android.libraries.navigation.internal.aeq.cp parser = Item.parser;
                    if (parser == null) {
                        synchronized (Item.class) {
                            parser = Item.parser;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                                Item.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Item() {
        }

        static {
            Item instance = new Item();
            defaultInstance = instance;
            com.google.android.libraries.navigation.internal.aeq.at.a(Item.class, instance);
        }

        public static final class ItemBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Item, Item.ItemBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
            ItemBuilder() {
                super(Item.defaultInstance);
            }
        }
    }
}
