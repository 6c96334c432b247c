/*
 * Defines a final message type with three public primitive fields, count, enabled and limit, and a
 * nested Builder. The private constructor sets nothing, so a new instance starts at count 0,
 * enabled false and limit 0. Its override a(int, Object) maps one-based codes 1 to 7 to a byte 1,
 * null, at.a over a three-entry array, a new instance, a new Builder, the shared default instance,
 * or the lazily built parser. Any other code throws. The static block creates the default instance
 * the Builder and parser start from.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class IntBoolMessage extends at<IntBoolMessage, IntBoolMessage.Builder>
        implements ci {
    private static volatile cp<IntBoolMessage> parser;

    public static final IntBoolMessage defaultInstance;

    public int count;

    public boolean enabled;

    public int limit;

    private IntBoolMessage() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Case numbers are the code minus one, so code 3 reaches case 2 and code 0 becomes -1 and
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, the same count as the declared instance fields.
                Object[] fieldInfo = {"", "", ""};
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new IntBoolMessage();
            case 4:
                return new IntBoolMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<IntBoolMessage> result;
                // Double-checked locking: the volatile read avoids the lock after the first call.
                // The re-read under the lock keeps two threads that both saw null from each
                // storing a parser.
                if ((result = parser) == null) {
                    synchronized (IntBoolMessage.class) {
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
     * Builders are seeded from defaultInstance, whose fields are 0, false and 0.
     */
    public static final class Builder extends at.b<IntBoolMessage, IntBoolMessage.Builder> implements ci {
        Builder() {
            super(IntBoolMessage.defaultInstance);
        }
    }

    static {
        // The same object becomes defaultInstance and is passed to at.a, so code 6 returns the
        // registered instance.
        IntBoolMessage instance = new IntBoolMessage();
        defaultInstance = instance;
        at.a(IntBoolMessage.class, instance);
    }
}
