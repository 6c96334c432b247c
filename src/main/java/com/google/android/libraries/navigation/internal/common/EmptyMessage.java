/*
 * Defines a message type with no fields of its own. The overridden a(int, Object) answers numbered
 * operations: a fixed initialized flag, a new instance or builder, the shared DEFAULT_INSTANCE, or
 * a parser that is created once on first request. Any other operation number throws.
 * DEFAULT_INSTANCE is built first and then handed, with the class, to at.a in the static block.
 * Every Builder starts from that same instance.
 */
package com.google.android.libraries.navigation.internal.common;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessage extends at<EmptyMessage, EmptyMessage.Builder> implements ci {

    private EmptyMessage () {
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Subtracting one maps operation 1 to case 0, so only operations 1 to 7 are handled. An
        // operation of 0, 8 or any negative value falls through to the throw. Here operation 2
        // returns null without reading arg0, because this class stores no flag.
        switch (methodToInvoke - 1) {
            case 0:
                Object obj = Byte.valueOf((byte)1);
                return obj;
            case 1:
                return null;
            case 2:
                Object obj2 = at.a(DEFAULT_INSTANCE, "", new Object[0]);
                return obj2;
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessage.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    private static volatile cp<EmptyMessage> PARSER;

    static {
        at.a(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<EmptyMessage, EmptyMessage.Builder> implements ci {

        Builder () {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
