/*
 * Implements a message with no fields through the base class's indexed hook. The hook returns a
 * fixed initialization byte, an empty field table, a new message or builder, the shared default,
 * or a parser made on first request. The default instance is built once in the static initializer,
 * and every builder starts from it.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class SimpleMessage extends com.google.android.libraries.navigation.internal.aeq.at<SimpleMessage, SimpleMessage.SimpleMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final SimpleMessage defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<SimpleMessage> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        // Case numbers are one less than i, so i = 4 returns a new SimpleMessage; values not
        // listed throw UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                // There is no cached flag to set, so this case just returns null.
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new SimpleMessage();
            case 4:
                return new SimpleMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The class lock is taken only while the parser is still null, and the second read
                // inside the lock stops two threads from each installing their own parser.
                com.google.android.libraries.navigation.internal.aeq.cp parser = SimpleMessage.parser;
                if (parser == null) {
                    synchronized (SimpleMessage.class) {
                        parser = SimpleMessage.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            SimpleMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private SimpleMessage() {
    }

    static {
        SimpleMessage instance = new SimpleMessage();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(SimpleMessage.class, instance);
    }

    public static final class SimpleMessageBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<SimpleMessage, SimpleMessage.SimpleMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        SimpleMessageBuilder() {
            super(SimpleMessage.defaultInstance);
        }
    }
}
