/*
 * Declares a message with no fields, backed by a default instance made in the static initializer
 * and a builder that starts from it; the base class drives every other operation through the
 * numbered dispatch method below.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class FlagMessage2 extends com.google.android.libraries.navigation.internal.aeq.at<FlagMessage2, FlagMessage2.FlagMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final FlagMessage2 defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<FlagMessage2> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        // Operation numbers start at 1, so i = 3 selects case 2 and builds the empty field table;
        // 0, negative numbers and values above 7 throw.
        switch (i - 1) {
            case 0:
                // Returns the byte 1 whatever obj holds, and the next case stores nothing, since
                // there is no per-instance flag to track.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new FlagMessage2();
            case 4:
                return new FlagMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The first read happens without the lock and a second read happens inside the
                // class lock, so concurrent first calls still create only one parser.
                com.google.android.libraries.navigation.internal.aeq.cp parser = FlagMessage2.parser;
                if (parser == null) {
                    synchronized (FlagMessage2.class) {
                        parser = FlagMessage2.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            FlagMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FlagMessage2() {
    }

    static {
        FlagMessage2 instance = new FlagMessage2();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(FlagMessage2.class, instance);
    }

    public static final class FlagMessageBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<FlagMessage2, FlagMessage2.FlagMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        FlagMessageBuilder() {
            super(FlagMessage2.defaultInstance);
        }
    }
}
