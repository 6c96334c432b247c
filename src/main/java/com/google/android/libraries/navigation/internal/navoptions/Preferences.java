/*
 * Defines a message type with no fields of its own on top of at, whose static block passes the
 * default instance to at.a when the class loads. The a method dispatches on an op code to return a
 * new instance, a builder seeded from the default, the default itself, or a parser that is built
 * once and then cached in a volatile field.
 */
package com.google.android.libraries.navigation.internal.navoptions;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Preferences extends at<Preferences, Preferences.Builder> implements ci {
    private static volatile cp<Preferences> parser;
    public static final Preferences defaultInstance = new Preferences();

    static {
        at.a(Preferences.class, defaultInstance);
    }

    private Preferences() {
    }

    @Override
    protected final Object a(int op, Object arg) {
        switch(op - 1) {
            case 0:
                // Always answers 1, since there is no memoized byte to consult; op 2 likewise
                // stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty Object array goes to at.a, in line with the class declaring no fields.
                return at.a(defaultInstance, "", new Object[0]);
            case 3:
                return new Preferences();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                cp<Preferences> localParser = parser;
                if (localParser == null) {
                    synchronized (Preferences.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new at.a<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<Preferences, Builder> implements ci {
        Builder() {
            super(Preferences.defaultInstance);
        }
    }
}
