/*
 * Defines a final message type with five public fields, plus a nested NestedOneofMessage type that
 * has two fields of its own. The five outer fields are int code, an Object-typed value, int kind,
 * boolean flag and a NestedOneofMessage reference. The outer and nested classes each map one-based
 * request codes through their own a(int, Object) override. Each keeps a separate default instance
 * and builds a separate parser lazily under a lock on its own class. No constructor sets anything,
 * so every field starts at 0, false or null.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class OneofMessage extends at<OneofMessage, OneofMessage.Builder>
        implements ci {
    private static volatile cp<OneofMessage> parser;

    public static final OneofMessage defaultInstance;

    public int code;

    /**
     * Declared as Object, so readers must cast whatever is stored here. It starts null.
     */
    public Object value;

    public int kind;

    public boolean flag;

    public NestedOneofMessage nested;

    /**
     * Nothing is assigned here: a new or default instance has code 0, value null, kind 0, flag
     * false and nested null.
     */
    private OneofMessage() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Code minus one selects the case, so code 2 returns null and code 7 returns the parser.
        // Anything outside 1 to 7 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five entries, the same count as the outer instance fields.
                Object[] fieldInfo = {"", "", "", "", ""};
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new OneofMessage();
            case 4:
                return new OneofMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<OneofMessage> result;
                // The volatile read skips the lock after first use. The re-check inside the lock
                // keeps racing first callers from each storing their own parser.
                if ((result = parser) == null) {
                    synchronized (OneofMessage.class) {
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
     * Outer Builders start from OneofMessage.defaultInstance, with every field at its zero or null
     * value.
     */
    public static final class Builder extends at.b<OneofMessage, OneofMessage.Builder> implements ci {
        Builder() {
            super(OneofMessage.defaultInstance);
        }
    }

    /**
     * Holds nestedCount and nestedEnabled, starting at 0 and false. Its default instance and
     * parser are separate from the outer class's, and its static block runs on its own first use.
     */
    public static final class NestedOneofMessage extends at<NestedOneofMessage, NestedOneofMessage.Builder>
            implements ci {
        private static volatile cp<NestedOneofMessage> parser;

        public static final OneofMessage.NestedOneofMessage defaultInstance;

        public int nestedCount;

        public boolean nestedEnabled;

        private NestedOneofMessage() {}

        @Override
        protected final Object a(int method, Object arg) {
            // Same one-based mapping as the outer override, but cases 3 to 6 produce
            // NestedOneofMessage objects.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Two entries, the same count as the nested type's instance fields.
                    Object[] fieldInfo = {"", ""};
                    return at.a(defaultInstance, "", fieldInfo);
                case 3:
                    return new OneofMessage.NestedOneofMessage();
                case 4:
                    return new OneofMessage.NestedOneofMessage.Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazily creates the shared parser.
                    cp<OneofMessage.NestedOneofMessage> result;
                    if ((result = parser) == null) {
                        // Locks on the nested class rather than OneofMessage.class, so the two
                        // parsers are built under independent locks.
                        synchronized (OneofMessage.NestedOneofMessage.class) {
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
         * Nested Builders are seeded from NestedOneofMessage.defaultInstance.
         */
        public static final class Builder extends at.b<OneofMessage.NestedOneofMessage, OneofMessage.NestedOneofMessage.Builder>
                implements ci {
            Builder() {
                super(OneofMessage.NestedOneofMessage.defaultInstance);
            }
        }

        static {
            // Creates the nested default instance and registers that same object through at.a.
            NestedOneofMessage instance = new NestedOneofMessage();
            defaultInstance = instance;
            at.a(NestedOneofMessage.class, instance);
        }
    }

    static {
        // Creates the outer default instance, stores it and registers it, so case 5 returns
        // exactly this object.
        OneofMessage instance = new OneofMessage();
        defaultInstance = instance;
        at.a(OneofMessage.class, instance);
    }
}
