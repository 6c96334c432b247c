/*
 * Defines a final message type with no instance fields and a nested Builder. Its override a(int,
 * Object) maps one-based codes 1 to 7 to a byte 1, null, at.a over an empty array, a new instance,
 * a new Builder, the shared default instance, or a parser that is created once and then reused.
 * Other codes throw. The static block makes the default instance that the Builder and the parser
 * are built from.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageE extends at<EmptyMessageE, EmptyMessageE.Builder>
        implements ci {
    private static volatile cp<EmptyMessageE> parser;

    public static final EmptyMessageE defaultInstance;

    private EmptyMessageE() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one shifts codes to zero-based cases, so code 7 reaches case 6 and returns
        // the parser, while code 0 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // No entries, the same count as the declared instance fields.
                Object[] fieldInfo = new Object[0];
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new EmptyMessageE();
            case 4:
                return new EmptyMessageE.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<EmptyMessageE> result;
                // Lock-free read first, locked re-read second. A thread that saw null outside the
                // lock rechecks before building, so at most one parser is stored.
                if ((result = parser) == null) {
                    synchronized (EmptyMessageE.class) {
                        if ((result = parser) == null) {
                            result = new at.a<>(defaultInstance);
                            parser = result;
                        }
                        return result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * A Builder starts from the shared defaultInstance, not from a new message.
     */
    public static final class Builder extends at.b<EmptyMessageE, EmptyMessageE.Builder> implements ci {
        Builder() {
            super(EmptyMessageE.defaultInstance);
        }
    }

    static {
        // The object assigned to defaultInstance is the one passed to at.a, so both refer to the
        // same instance.
        EmptyMessageE instance = new EmptyMessageE();
        defaultInstance = instance;
        at.a(EmptyMessageE.class, instance);
    }
}
