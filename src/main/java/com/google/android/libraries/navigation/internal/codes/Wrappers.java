/*
 * Defines Wrapper, a message type holding a ClientInfos.ClientInfo, an int kind and a
 * memoizedIsInitialized byte, with an empty Builder. Visibility keeps one in its details field.
 * The static block creates DEFAULT_INSTANCE and hands it with the class to at.a, and each Builder
 * starts from it. The a(int, Object) dispatcher reads or writes the byte, or returns that
 * instance, new instances, builders or the object lazily cached in parser.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Wrappers {

    public static final class Wrapper extends at<Wrapper, Wrapper.Builder> implements ci {
        public static final Wrapper DEFAULT_INSTANCE;
        private static volatile cp<Wrapper> parser;
        public ClientInfos.ClientInfo details;
        public int kind;
        private byte memoizedIsInitialized;

        private Wrapper() {
            // 2 is neither 0 nor 1, the values op 2 can store, so it stays distinguishable until
            // op 2 runs.
            this.memoizedIsInitialized = (byte) 2;
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            // op 1 reaches case 0 and op 7 reaches case 6; anything else throws
            // UnsupportedOperationException.
            switch(op - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Stores 0 when arg is null and 1 otherwise; the next op 1 returns it.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};

                return at.a(Wrapper.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Wrapper();
            case 4:
                return new Builder();
            case 5:
                return Wrapper.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: after the first creation the volatile read returns at
                // once, and the locked re-read keeps a racing thread from creating a second
                // object.
                cp result = Wrapper.parser;
                if(result == null) {
                    synchronized(Wrapper.class) {
                        result = Wrapper.parser;
                        if(result == null) {
                            result = new at.a<>(Wrapper.DEFAULT_INSTANCE);
                            Wrapper.parser = result;
                        }
                    }
                }

                return result;
            }
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // Must be assigned before at.a sees it and before any Builder, whose constructor
            // passes DEFAULT_INSTANCE to super.
            Wrapper wrapper = new Wrapper();
            DEFAULT_INSTANCE = wrapper;
            at.a(Wrapper.class, wrapper);
        }

        public static final class Builder extends at.b<Wrapper, Builder> implements ci {
            Builder() {
                super(Wrapper.DEFAULT_INSTANCE);
            }
        }
    }
}
