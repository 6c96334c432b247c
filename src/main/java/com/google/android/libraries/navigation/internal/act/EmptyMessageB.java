/*
 * Defines a final message type without instance fields, along with a nested Builder. A single
 * override, a(int, Object), maps one-based codes 1 to 7 to a byte 1, null, at.a over an empty
 * array, a new instance, a new Builder, the shared default instance, or a parser built on first
 * request. Every other code throws. The static block creates the shared default instance, which
 * both the Builder and the parser use as their starting point.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageB extends at<EmptyMessageB, EmptyMessageB.Builder>
        implements ci {
    private static volatile cp<EmptyMessageB> parser;

    public static final EmptyMessageB defaultInstance;

    private EmptyMessageB() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Code minus one picks the case, so code 1 reaches case 0 and code 0 becomes -1 and
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Zero entries, the same count as the declared instance fields.
                Object[] fieldInfo = new Object[0];
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new EmptyMessageB();
            case 4:
                return new EmptyMessageB.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<EmptyMessageB> result;
                // A fast path without locking once parser is set. The re-read under the class lock
                // ensures only the first thread that finds it null creates and publishes one.
                if ((result = parser) == null) {
                    synchronized (EmptyMessageB.class) {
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
     * Builders are seeded from the shared default instance, reading which triggers the outer
     * static block if needed.
     */
    public static final class Builder extends at.b<EmptyMessageB, EmptyMessageB.Builder> implements ci {
        Builder() {
            super(EmptyMessageB.defaultInstance);
        }
    }

    static {
        // defaultInstance and the object given to at.a are identical, so later requests for the
        // default see this registered instance.
        EmptyMessageB instance = new EmptyMessageB();
        defaultInstance = instance;
        at.a(EmptyMessageB.class, instance);
    }
}
