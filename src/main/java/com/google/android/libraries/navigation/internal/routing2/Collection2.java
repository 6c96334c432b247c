/*
 * Defines a message with a repeated Config list, several int fields and an untyped content slot,
 * plus a shared default instance and a builder whose one mutator appends a batch of Config values.
 * Appending goes from builder to message: addAllValues first runs p() if c_3 is set, takes the
 * message from b_4, calls ensureValuesMutable on it, and then passes the input iterable and
 * message.values to c.a. The dispatch method's field table also names the Step, Link and Config
 * classes.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.config.ConfigMessages.Config;

public final class Collection2 extends com.google.android.libraries.navigation.internal.aeq.at<Collection2, Collection2.CollectionBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final Collection2 defaultInstance;
    public int flags;
    public int contentCase;
    public Object content;
    public int number;
    /**
     * Begins at 2, which is neither of the values case 1 writes, so an untouched cache can be told
     * apart from a set one.
     */
    private byte memoizedIsInitialized = 2;
    public com.google.android.libraries.navigation.internal.aeq.bj<Config> values = (com.google.android.libraries.navigation.internal.aeq.bj<Config>) (com.google.android.libraries.navigation.internal.aeq.bj) com.google.android.libraries.navigation.internal.aeq.ct.b;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Collection2> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // A null obj stores 0 and anything else stores 1; a later i = 1 call then returns
                // that byte instead of 2.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", Step.class, Link.class, "", Config.class};
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new Collection2();
            case 4:
                return new CollectionBuilder();
            case 5:
                return defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.aeq.cp parser = Collection2.parser;
                if (parser == null) {
                    synchronized (Collection2.class) {
                        parser = Collection2.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            Collection2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Collection2() {
    }

    /**
     * Replaces the values field when list.a() returns false and leaves it alone when it returns
     * true, so callers must read this.values only after this method returns.
     */
    final void ensureValuesMutable() {
        com.google.android.libraries.navigation.internal.aeq.bj<Config> list = this.values;
        boolean modifiable = list.a();
        if (!modifiable) {
            this.values = com.google.android.libraries.navigation.internal.aeq.at.a(list);
        }
    }

    static {
        Collection2 instance = new Collection2();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(Collection2.class, instance);
    }

    public static final class CollectionBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Collection2, Collection2.CollectionBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        CollectionBuilder() {
            super(Collection2.defaultInstance);
        }

        public final CollectionBuilder addAllValues(Iterable<? extends Config> iterable) {
            // When c_3 is true, p() runs and the flag is cleared, so later calls on this builder
            // skip p() until c_3 is set again.
            boolean needsCopy = this.c_3;
            if (needsCopy) {
                p();
                this.c_3 = false;
            }
            Collection2 message = (Collection2) this.b_4;
            // Must run before the next line reads message.values, or c.a would receive the list as
            // it was before any replacement.
            message.ensureValuesMutable();
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, message.values);
            return this;
        }
    }
}
