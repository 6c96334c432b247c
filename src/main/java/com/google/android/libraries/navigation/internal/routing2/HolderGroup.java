/*
 * Nests a single message type, Holder, which carries a Details value, a Pair2 from NestedMessages
 * and an int flags word. Holder has a private constructor, a default instance made at class load,
 * a builder seeded from that default, and an index-driven dispatch method that keeps a cached
 * initialization byte.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.common.Details;

/**
 * Has no members besides the nested Holder type.
 */
public final class HolderGroup {

    public static final class Holder extends com.google.android.libraries.navigation.internal.aeq.at<Holder, Holder.HolderBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        public static final Holder defaultInstance;
        public int flags;
        public Details details;
        public NestedMessages.Pair2 pair;
        /**
         * Holds 2 until case 1 writes 0 or 1, so the initial state stays distinguishable from a
         * written one.
         */
        private byte memoizedIsInitialized = 2;
        private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Holder> parser;

        // Dispatches the generated message operations by their index.
        @Override
        protected final Object a(int i, Object obj) {
            // i is shifted down by one: i = 3 builds the three-entry field table, and any i
            // outside 1 to 7 throws.
            switch (i - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
                case 3:
                    return new Holder();
                case 4:
                    return new HolderBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // The class lock guards creation only while the parser is still null; the
                    // check repeated inside the lock keeps a single parser if two threads both saw
                    // null.
                    com.google.android.libraries.navigation.internal.aeq.cp parser = Holder.parser;
                    if (parser == null) {
                        synchronized (Holder.class) {
                            parser = Holder.parser;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                                Holder.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Holder() {
        }

        static {
            Holder instance = new Holder();
            defaultInstance = instance;
            com.google.android.libraries.navigation.internal.aeq.at.a(Holder.class, instance);
        }

        public static final class HolderBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Holder, Holder.HolderBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
            HolderBuilder() {
                super(Holder.defaultInstance);
            }
        }
    }
}
