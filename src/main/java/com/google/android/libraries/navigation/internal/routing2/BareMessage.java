/*
 * Defines a message type with no fields: one shared default instance created when the class loads,
 * a builder seeded from that instance, and one index-driven method through which the base class
 * asks for an initialization byte, a field table, fresh objects, the default or a parser. With no
 * per-instance state, the byte step returns a constant and its setter step ignores its argument.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class BareMessage extends com.google.android.libraries.navigation.internal.aeq.at<BareMessage, BareMessage.BareMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final BareMessage defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<BareMessage> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i = 1 to case 0 and i = 7 to case 6; any i outside 1 to 7 lands in
        // the default branch and throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new BareMessage();
            case 4:
                return new BareMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once, then read again under the class lock, so at
                // most one parser is built even when threads race, and every caller gets the same
                // object.
                com.google.android.libraries.navigation.internal.aeq.cp parser = BareMessage.parser;
                if (parser == null) {
                    synchronized (BareMessage.class) {
                        parser = BareMessage.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            BareMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private BareMessage() {
    }

    static {
        BareMessage instance = new BareMessage();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(BareMessage.class, instance);
    }

    public static final class BareMessageBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<BareMessage, BareMessage.BareMessageBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        BareMessageBuilder() {
            super(BareMessage.defaultInstance);
        }
    }
}
