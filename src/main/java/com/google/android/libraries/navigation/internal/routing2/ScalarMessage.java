/*
 * Provides a message type with no fields, whose behaviour lives in one dispatch method keyed by an
 * operation number, plus a shared default instance and a builder constructed from it. The static
 * initializer runs at class load, so the default exists before any builder or dispatch call reads
 * it.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class ScalarMessage extends com.google.android.libraries.navigation.internal.aeq.at<ScalarMessage, ScalarMessage.ScalarMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final ScalarMessage defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<ScalarMessage> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        // The switch works on i - 1: i = 5 yields a new builder and i = 6 the shared default, and
        // numbers outside 1 to 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty object array is passed, since the message declares no fields.
                Object[] objArr = new Object[0];
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new ScalarMessage();
            case 4:
                return new ScalarMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile parser once; if it is null, locks the class and checks again
                // before creating one, which keeps the parser a single object across threads.
                com.google.android.libraries.navigation.internal.aeq.cp parser = ScalarMessage.parser;
                if (parser == null) {
                    synchronized (ScalarMessage.class) {
                        parser = ScalarMessage.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            ScalarMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ScalarMessage instance = new ScalarMessage();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(ScalarMessage.class, instance);
    }

    private ScalarMessage() {
    }

    public static final class ScalarMessageBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<ScalarMessage, ScalarMessage.ScalarMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        ScalarMessageBuilder() {
            super(ScalarMessage.defaultInstance);
        }
    }
}
