/*
 * Defines a final message type holding a bf field data, an int count and a reference to the nested
 * NestedMessage type, each type with its own Builder. The outer and nested classes answer the same
 * one-based request codes through their own a(int, Object) override. Each keeps its own default
 * instance and its own lazily built parser, guarded by a lock on its own class. The outer
 * constructor sets only data, to ax.b, so a fresh instance has count 0 and nested null. Each
 * class's static block creates its default instance.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class IntNestedMessage extends at<IntNestedMessage, IntNestedMessage.Builder>
        implements ci {
    private static volatile cp<IntNestedMessage> parser;

    public static final IntNestedMessage defaultInstance;

    public bf data;

    public int count;

    public IntNestedMessage.NestedMessage nested;

    /**
     * Only data gets an explicit starting value. count stays 0 and nested stays null, so code that
     * reads nested on a new or default instance must handle null.
     */
    private IntNestedMessage() {
        this.data = ax.b;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // One-based codes: code 4 reaches case 3 and returns a new instance, and code 5 returns a
        // new Builder. Codes outside 1 to 7 throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, the same count as the outer class's instance fields.
                // NestedMessage passes an empty array instead.
                Object[] fieldInfo = {"", "", ""};
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new IntNestedMessage();
            case 4:
                return new IntNestedMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<IntNestedMessage> result;
                // Double-checked locking on the outer parser field. Callers skip the lock once it
                // is set, and the re-read under the lock stops a second thread that saw null from
                // storing another parser.
                if ((result = parser) == null) {
                    synchronized (IntNestedMessage.class) {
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
     * Outer Builders start from IntNestedMessage.defaultInstance, whose nested field is null.
     */
    public static final class Builder extends at.b<IntNestedMessage, IntNestedMessage.Builder> implements ci {
        Builder() {
            super(IntNestedMessage.defaultInstance);
        }
    }

    /**
     * Has no instance fields. Its static state is separate from the outer class: its own static
     * block runs on its own first use, not as part of IntNestedMessage's initialization.
     */
    public static final class NestedMessage extends at<IntNestedMessage.NestedMessage, IntNestedMessage.NestedMessage.Builder>
            implements ci {
        /**
         * A separate field from the outer class's parser, so the two types never share a parser
         * instance.
         */
        private static volatile cp<IntNestedMessage.NestedMessage> parser;

        public static final IntNestedMessage.NestedMessage defaultInstance;

        private NestedMessage() {}

        @Override
        protected final Object a(int method, Object arg) {
            // Same one-based code mapping as the outer override, except that case 2 uses an empty
            // array and cases 3 to 6 return NestedMessage objects.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] fieldInfo = new Object[0];
                    return at.a(defaultInstance, "", fieldInfo);
                case 3:
                    return new IntNestedMessage.NestedMessage();
                case 4:
                    return new IntNestedMessage.NestedMessage.Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazily creates the shared parser.
                    cp<IntNestedMessage.NestedMessage> result;
                    // Locks on NestedMessage.class rather than the outer class, so building this
                    // parser never waits on the outer parser's lock.
                    if ((result = parser) == null) {
                        synchronized (IntNestedMessage.NestedMessage.class) {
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

        public static final class Builder extends at.b<IntNestedMessage.NestedMessage, IntNestedMessage.NestedMessage.Builder>
                implements ci {
            /**
             * Seeds each nested Builder from NestedMessage.defaultInstance, not from the outer
             * default.
             */
            Builder() {
                super(IntNestedMessage.NestedMessage.defaultInstance);
            }
        }

        static {
            // The nested default instance is created and registered here, independently of the
            // outer static block.
            IntNestedMessage.NestedMessage instance = new IntNestedMessage.NestedMessage();
            defaultInstance = instance;
            at.a(IntNestedMessage.NestedMessage.class, instance);
        }
    }

    static {
        // Creates the outer default instance with data set to ax.b, count 0 and nested null, and
        // registers that same object through at.a.
        IntNestedMessage instance = new IntNestedMessage();
        defaultInstance = instance;
        at.a(IntNestedMessage.class, instance);
    }
}
