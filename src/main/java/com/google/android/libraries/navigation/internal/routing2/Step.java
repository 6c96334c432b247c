/*
 * Defines a message carrying a StepParts head and tail plus an int flags word, with a default
 * instance, a builder seeded from it, and the base-class dispatch method. Unlike the messages here
 * that have no fields, it caches an initialization byte that the dispatch method reads and writes.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class Step extends com.google.android.libraries.navigation.internal.aeq.at<Step, Step.StepBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final Step defaultInstance;
    public int flags;
    public StepParts.Head head;
    public StepParts.Tail tail;
    /**
     * Begins at 2, outside the 0 and 1 that case 1 can store, so an unset cache can be told apart
     * from a set one.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Step> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // A null obj stores 0 and any other value stores 1; after that, i = 1 returns the
                // stored byte instead of 2.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new Step();
            case 4:
                return new StepBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Checks the volatile field, then checks it again under the class lock, and
                // creates the parser only if both reads see null.
                com.google.android.libraries.navigation.internal.aeq.cp parser = Step.parser;
                if (parser == null) {
                    synchronized (Step.class) {
                        parser = Step.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            Step.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Step() {
    }

    static {
        Step instance = new Step();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(Step.class, instance);
    }

    public static final class StepBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Step, Step.StepBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        StepBuilder() {
            super(Step.defaultInstance);
        }
    }
}
