/*
 * Defines a final message type that declares no instance fields and carries a nested Builder. The
 * override a(int, Object) turns a one-based code into a result: a byte 1 for code 1, null for 2,
 * at.a over an empty array for 3, a new instance for 4, a new Builder for 5, the default instance
 * for 6, or the lazily built parser for 7. Other codes throw. The static block creates the default
 * instance shared by the Builder and the parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageC extends at<EmptyMessageC, EmptyMessageC.Builder>
        implements ci {
    private static volatile cp<EmptyMessageC> parser;

    public static final EmptyMessageC defaultInstance;

    private EmptyMessageC() {}

    @Override
    protected final Object a(int method, Object arg) {
        // One-based mapping: code 4 lands on case 3 and returns a new instance, while code 9 lands
        // on default and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty array, the same length as the number of declared instance fields.
                Object[] fieldInfo = new Object[0];
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new EmptyMessageC();
            case 4:
                return new EmptyMessageC.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<EmptyMessageC> result;
                // Checks the volatile field once without the lock and again under it. Concurrent
                // first callers therefore end up with the single parser stored by whichever
                // entered the lock first.
                if ((result = parser) == null) {
                    synchronized (EmptyMessageC.class) {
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
     * New Builders begin from the shared defaultInstance.
     */
    public static final class Builder extends at.b<EmptyMessageC, EmptyMessageC.Builder> implements ci {
        Builder() {
            super(EmptyMessageC.defaultInstance);
        }
    }

    static {
        // Storing the instance in defaultInstance and passing that same object to at.a keeps the
        // two references identical.
        EmptyMessageC instance = new EmptyMessageC();
        defaultInstance = instance;
        at.a(EmptyMessageC.class, instance);
    }
}
