/*
 * Defines a final message type with three public fields, active, level and visible, and a nested
 * Builder. All three start at false, 0 and false, since the constructor sets nothing. The override
 * a(int, Object) maps one-based codes 1 to 7 to a byte 1, null, at.a over a three-entry array, a
 * new instance, a new Builder, the shared default instance, or the lazily created parser. Any
 * other code throws. The static block creates the default instance that the Builder and the parser
 * both use.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class IntBoolsMessage extends at<IntBoolsMessage, IntBoolsMessage.Builder>
        implements ci {
    private static volatile cp<IntBoolsMessage> parser;

    public static final IntBoolsMessage defaultInstance;

    public boolean active;

    public int level;

    public boolean visible;

    private IntBoolsMessage() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Switching on code minus one makes code 1 case 0. Code 0, or any code above 7, reaches
        // default and throws.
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
                return new IntBoolsMessage();
            case 4:
                return new IntBoolsMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<IntBoolsMessage> result;
                // The first check avoids locking once a parser exists. The second, under the class
                // lock, stops a thread that also saw null from replacing the parser another thread
                // just stored.
                if ((result = parser) == null) {
                    synchronized (IntBoolsMessage.class) {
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
     * A Builder is always constructed from the shared defaultInstance.
     */
    public static final class Builder extends at.b<IntBoolsMessage, IntBoolsMessage.Builder> implements ci {
        Builder() {
            super(IntBoolsMessage.defaultInstance);
        }
    }

    static {
        // Assigning defaultInstance before the at.a call means the registered object and the one
        // returned for code 6 are identical.
        IntBoolsMessage instance = new IntBoolsMessage();
        defaultInstance = instance;
        at.a(IntBoolsMessage.class, instance);
    }
}
