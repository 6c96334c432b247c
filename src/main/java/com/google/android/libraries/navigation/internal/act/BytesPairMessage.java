/*
 * Defines a final message type with two public bf fields, first and second, plus a nested Builder.
 * Its behaviour runs through the single override a(int, Object), which turns a one-based request
 * code into a result: a byte 1, null, the result of at.a over a two-entry array, a new instance, a
 * new Builder, the shared default instance, or the shared parser. The static block creates
 * defaultInstance and registers it with at.a. Both the Builder and the parser are built from that
 * one instance.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class BytesPairMessage extends at<BytesPairMessage, BytesPairMessage.Builder>
        implements ci {
    private static volatile cp<BytesPairMessage> parser;

    public static final BytesPairMessage defaultInstance;

    public bf first;

    public bf second;

    private BytesPairMessage() {
        // Both fields take the same ax.b value, read once here, so a fresh instance starts with
        // first and second referring to one object until either is reassigned.
        bf empty = ax.b;
        this.first = empty;
        this.second = empty;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Codes are one-based: code 1 reaches case 0 and code 7 reaches case 6. Zero, negative
        // codes and codes above 7 fall to default and throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", ""};
                return at.a(defaultInstance, "", fieldInfo);
            case 3:
                return new BytesPairMessage();
            case 4:
                return new BytesPairMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                cp<BytesPairMessage> result;
                // Double-checked locking on the volatile field. Once parser is set, callers skip
                // the lock. The second read under the lock keeps two threads that both saw null
                // from each building and storing a parser.
                if ((result = parser) == null) {
                    synchronized (BytesPairMessage.class) {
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
     * Each Builder is seeded from defaultInstance. Reading that static field runs the outer static
     * block first if it has not run yet.
     */
    public static final class Builder extends at.b<BytesPairMessage, BytesPairMessage.Builder> implements ci {
        Builder() {
            super(BytesPairMessage.defaultInstance);
        }
    }

    static {
        // The object stored in defaultInstance is the same one handed to at.a, so case 5 returns
        // exactly the instance registered here.
        BytesPairMessage instance = new BytesPairMessage();
        defaultInstance = instance;
        at.a(BytesPairMessage.class, instance);
    }
}
