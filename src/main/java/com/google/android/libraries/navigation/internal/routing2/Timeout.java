/*
 * Defines a message with an int timeoutMillis field set to 3000 and an int flags word, so the
 * default instance built in the static initializer also holds 3000. The dispatch method supplies a
 * constant initialization byte, a two-entry field table, new objects, the default and a lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class Timeout extends com.google.android.libraries.navigation.internal.aeq.at<Timeout, Timeout.TimeoutBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final Timeout defaultInstance;
    public int flags;
    /**
     * The constructor leaves this field untouched, so every new Timeout, including the default
     * instance, starts with 3000.
     */
    public int timeoutMillis = 3000;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Timeout> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns the byte 1 unconditionally; no cache field exists, so case 1 below has
                // nothing to store.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new Timeout();
            case 4:
                return new TimeoutBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // A volatile read is followed by a read again under the lock, so the parser is
                // created once and reused.
                com.google.android.libraries.navigation.internal.aeq.cp parser = Timeout.parser;
                if (parser == null) {
                    synchronized (Timeout.class) {
                        parser = Timeout.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            Timeout.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Timeout() {
    }

    static {
        Timeout instance = new Timeout();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(Timeout.class, instance);
    }

    public static final class TimeoutBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Timeout, Timeout.TimeoutBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        TimeoutBuilder() {
            super(Timeout.defaultInstance);
        }
    }
}
