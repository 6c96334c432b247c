/*
 * Defines a final message type with no instance fields and a nested Builder. Its override a(int,
 * Object) answers one-based request codes 1 to 7 with a byte 1, null, at.a applied to an empty
 * array, a new instance, a new Builder, the shared default instance, or the lazily created parser.
 * Any other code throws. The static block creates the one default instance that the Builder and
 * the parser both start from.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageA extends at<EmptyMessageA, EmptyMessageA.Builder>
        implements ci {
    private static volatile cp<EmptyMessageA> parser;

    public static final EmptyMessageA defaultInstance;

    private EmptyMessageA() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting 1 makes the codes one-based, so code 6 returns defaultInstance and code 8
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array is empty, matching the absence of declared instance fields.
                Object[] fieldInfo = new Object[0];
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new EmptyMessageA();
            case 4:
                return new EmptyMessageA.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<EmptyMessageA> result;
                // The unlocked check lets callers skip synchronization once a parser exists. The
                // repeated check inside the lock keeps a second thread that also saw null from
                // replacing the first one's parser.
                if ((result = parser) == null) {
                    synchronized (EmptyMessageA.class) {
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
     * Each Builder starts from the shared defaultInstance rather than from a fresh message.
     */
    public static final class Builder extends at.b<EmptyMessageA, EmptyMessageA.Builder> implements ci {
        Builder() {
            super(EmptyMessageA.defaultInstance);
        }
    }

    static {
        // The same object becomes defaultInstance and is passed to at.a, so case 5 hands back the
        // instance registered here.
        EmptyMessageA instance = new EmptyMessageA();
        defaultInstance = instance;
        at.a(EmptyMessageA.class, instance);
    }
}
