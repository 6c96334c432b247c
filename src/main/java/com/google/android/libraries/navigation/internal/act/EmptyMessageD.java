/*
 * Defines a final message type with no declared instance fields and a nested Builder. Through
 * a(int, Object) it serves one-based codes 1 to 7: a byte 1, null, at.a applied to an empty array,
 * a new instance, a new Builder, the default instance, and a parser created on first use. Any
 * other code throws. The static block builds the one default instance from which the Builder and
 * the parser both start.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageD extends at<EmptyMessageD, EmptyMessageD.Builder>
        implements ci {
    private static volatile cp<EmptyMessageD> parser;

    public static final EmptyMessageD defaultInstance;

    private EmptyMessageD() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Codes start at 1, so the switch uses code minus one. Code 2 reaches case 1 and returns
        // null, and code 0 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Empty because the class declares no instance fields.
                Object[] fieldInfo = new Object[0];
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new EmptyMessageD();
            case 4:
                return new EmptyMessageD.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<EmptyMessageD> result;
                // After the first parser is stored, callers return it without taking the lock. The
                // check repeated under the lock stops a racing thread from overwriting it.
                if ((result = parser) == null) {
                    synchronized (EmptyMessageD.class) {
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
     * Every Builder is created from the shared defaultInstance.
     */
    public static final class Builder extends at.b<EmptyMessageD, EmptyMessageD.Builder> implements ci {
        Builder() {
            super(EmptyMessageD.defaultInstance);
        }
    }

    static {
        // One object serves as defaultInstance and as the instance registered through at.a, so
        // case 5 and the registration agree.
        EmptyMessageD instance = new EmptyMessageD();
        defaultInstance = instance;
        at.a(EmptyMessageD.class, instance);
    }
}
