/*
 * Defines a final message type with two public primitive fields, size and ready, and a nested
 * Builder. Because the constructor sets nothing, a new instance has size 0 and ready false. The
 * override a(int, Object) answers one-based codes 1 to 7 with a byte 1, null, at.a over a
 * two-entry array, a new instance, a new Builder, the shared default instance, or a parser built
 * once on first request. Other codes throw. The static block creates the default instance.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class IntBoolMessageY extends at<IntBoolMessageY, IntBoolMessageY.Builder>
        implements ci {
    private static volatile cp<IntBoolMessageY> parser;

    public static final IntBoolMessageY defaultInstance;

    public int size;

    public boolean ready;

    private IntBoolMessageY() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Codes are one-based: code 5 reaches case 4 and returns a new Builder, and codes above 7
        // throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Two entries, the same count as the declared instance fields.
                Object[] fieldInfo = {"", ""};
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new IntBoolMessageY();
            case 4:
                return new IntBoolMessageY.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<IntBoolMessageY> result;
                // Once parser is non-null, no lock is taken. Otherwise the field is re-read under
                // the class lock, so only one thread creates and publishes the parser.
                if ((result = parser) == null) {
                    synchronized (IntBoolMessageY.class) {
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
     * Each Builder starts from defaultInstance, which has size 0 and ready false.
     */
    public static final class Builder extends at.b<IntBoolMessageY, IntBoolMessageY.Builder> implements ci {
        Builder() {
            super(IntBoolMessageY.defaultInstance);
        }
    }

    static {
        // defaultInstance and the object registered through at.a are one and the same.
        IntBoolMessageY instance = new IntBoolMessageY();
        defaultInstance = instance;
        at.a(IntBoolMessageY.class, instance);
    }
}
